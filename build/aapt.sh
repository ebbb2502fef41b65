#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes.jar and libs/*.jar into
# target/classes, which is on every class path), then compiles src/main/res with every unpacked
# AAR's res/ through Debian's aapt2 (package aapt): the resource APK that Robolectric loads, and
# R classes for the app, each library package and each com.seldeno.* module, all with the same ids
# (res/values/public.xml pins the app's).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.obbedor.lyzs
MODULES="com.seldeno.lib_base com.seldeno.lib_splash com.seldeno.lib_userdata com.seldeno.lib_browser com.seldeno.feed com.kwad.sdk"

rm -rf "$T/aar-res" "$T/generated-sources/r" "$T/aars"
mkdir -p "$T/aars" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
done
# signatures and manifests of the jars go; the kotlin_module files stay (top-level functions)
rm -f "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA "$T"/classes/META-INF/MANIFEST.MF
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
sed "s/\${applicationId}/$APP_PACKAGE/g" src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"

res_args=(-S src/main/res)
packages=$MODULES
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  # the old support libraries are there only for SmartRefreshLayout's classes: no res of theirs
  case "$name" in com.android.support.*) continue ;; esac
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages="$packages $pkg"
  fi
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$T/aar-res/$name"
  # two forms that aapt v1 rejects: <id name="x"/> and a format on an android: attr in a styleable
  find "$T/aar-res/$name" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g;
    s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g;'
  res_args+=(-S "$T/aar-res/$name")
done
extra=$(echo $packages | tr ' ' '\n' | grep -vx "$APP_PACKAGE" | sort -u | paste -sd:)

# aapt v1 insists that attr is type 0x01 ("First type is not attr!"), but the pinned ids put anim at
# 0x01 and attr at 0x03, so the table is linked by aapt2, which honours public.xml as given.
rm -rf "$T/aapt2" && mkdir -p "$T/aapt2"
overlays=()
for dir in "${res_args[@]}"; do
  [ "$dir" = -S ] && continue
  [ "$dir" = src/main/res ] && continue
  out="$T/aapt2/$(basename "$dir").zip"
  aapt2 compile --dir "$dir" -o "$out"
  overlays+=(-R "$out")
done
aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"
# the app's own res goes last so that it overrides the libraries'
aapt2 link --auto-add-overlay --no-version-vectors -I "$FRAMEWORK" \
  --manifest "$T/AndroidManifest.xml" "${overlays[@]}" -R "$T/aapt2/app.zip" \
  -A src/main/assets --java "$T/generated-sources/r" --extra-packages "$extra" \
  -o "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
