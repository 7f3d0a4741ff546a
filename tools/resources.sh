#!/bin/bash
# Unpacks the AARs (their classes go into target/classes, and androidx.test's into
# target/test-classes), then links src/main/res with their res/ through Debian's aapt: writes
# R.java for the module's packages and for each library package into $1, and the resources file
# and test config that Robolectric reads into target/.
set -e
cd "$(dirname "$0")/.."
out="$1"; target=${2:-target}; aars=$target/aars
fw=/usr/share/android-framework-res/framework-res.apk
# the packages the code imports R from
pkgs="ctrip.android.hotel.contract:ctrip.android.hotel.viewmodel:ctrip.android.hotel.framework:ctrip.business:com.api.sophone.android"
for f in $target/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    case "$d" in
      */androidx.test.*) classes=$target/test-classes ;;
      *) classes=$target/classes ;;
    esac
    mkdir -p "$classes"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes"
  fi
done
res=(-S src/main/res)
for d in "$aars"/*/; do
  d=${d%/}; name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  # an androidx library whose support twin is here repeats its attributes in another format
  # (androidx core repeats support-compat's): its R still gets made, from the twin's res/
  case "$name" in
    androidx.core.core) continue ;;
    androidx.*) [ -d "$aars/com.android.support.${name##*.}" ] && continue ;;
  esac
  res+=(-S "$d/res")
done
mkdir -p "$out" "$target/test-classes/com/android/tools"
target=$(realpath "$target")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$fw" -J "$out" --extra-packages "$pkgs" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ctrip.android.hotel
PROPS
