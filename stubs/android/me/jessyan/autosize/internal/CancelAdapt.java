// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize), which no reachable registry
// serves: the marker an activity implements to opt out of AutoSize's density adaptation. AutoSize
// itself is not in the build, so nothing reads it.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
