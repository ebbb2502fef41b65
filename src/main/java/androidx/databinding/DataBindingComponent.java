package androidx.databinding;

/**
 * What the data-binding compiler generates when the app declares no binding adapters that need
 * instances: an empty component that the bindings take and pass on.
 */
public interface DataBindingComponent {
}
