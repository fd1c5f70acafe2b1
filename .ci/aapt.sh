#!/usr/bin/env bash
# Build step (called by pom.xml): unpacks the AARs' classes onto the class path, rewrites the
# three resource forms Debian's aapt can't read, and runs one aapt over the app's and AARs' res.
set -euo pipefail
fw="$1"; t=target; mkdir -p $t/classes $t/aar-res $t/generated-sources/r $t/classes/com/android/tools
pkgs=(); res=()
for aar in $t/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$t/aar-res/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    # jiecao 4.8.3 was built against the support library: jetify its classes as the Android build would.
    case "$n" in jiecaovideoplayer-*) python3 .ci/jetify.py $(unzip -Z1 "$d/classes.jar" '*.class' | sed "s#^#$t/classes/#");; esac
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  p=$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in androidx.savedstate.ktx|androidx.lifecycle.viewmodel.ktx|"") continue;; esac
  pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
rm -f $t/resources.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$fw" -J $t/generated-sources/r -F $t/resources.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=jalvomex.pipvideos.slideshowmaker
P
