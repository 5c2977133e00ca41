#!/bin/bash
# build-res.sh BASEDIR : unpack AARs copied to target/aars, put their classes in target/classes,
# compile all res/ with Debian aapt (v1) against API-29 framework-res.apk, generate R.java for app + every AAR package,
# and write Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=$(cd "$1" && pwd); T=$B/target; APP_PKG=com.example.cx.psofficialvisitor
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=(); PKGS=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p "$d"
  (cd "$d" && unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'assets/*' 2>/dev/null || true)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
bash "$B/build/fixres.sh" "$T"/aar/*/res
PKGS+=(com.tencent.qcloud.tuikit.tuichat)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "build-res: ${#PKGS[@]} AAR res packages, R.java files: $(find "$T/generated-sources/r" -name R.java | wc -l)"
