#!/bin/bash
# Unpacks the AARs (their classes go into target/classes, and androidx.test's into
# target/test-classes), then links src/main/res with their res/ through aapt2 as package 0x36, the
# module's own id, with the numbers the code names pinned by src/main/res-ids.txt: writes R.java
# for the module's packages and for each library package into $1, and the resources file and test
# config that Robolectric reads into target/. The host app's resources that the code names by
# number (stubs/res, pinned by stubs/res-ids.txt) are linked as package 0x7f and added to that
# resources file as a second package (tools/addpkg.py).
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
mkdir -p "$out" "$target/test-classes/com/android/tools" "$target/flat" "$target/host"
target=$(realpath "$target")
flat=()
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
  [ "$target/flat/$name.zip" -nt "$d" ] || aapt2 compile --dir "$d/res" -o "$target/flat/$name.zip"
  flat+=(-R "$target/flat/$name.zip")
done
# the host app's package 0x7f, under its own name: linked first, so that the module's resources
# can name its public resources (@ctrip.android.host:id/...)
cat > "$target/host/AndroidManifest.xml" <<XML
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="ctrip.android.host">
  <uses-sdk android:minSdkVersion="21"/>
</manifest>
XML
# a host layout may name a module id pinned in src/main/res-ids.txt (@ctrip.android.hotel:id/...):
# the host links against a package of those ids alone, at the numbers the module gets
mkdir -p "$target/modids/res/values"
grep '^ctrip\.android\.hotel:id/' src/main/res-ids.txt > "$target/modids/ids.txt"
{ echo '<resources>'
  sed 's#^[^/]*/\([^ =]*\).*#<item type="id" name="\1"/><public type="id" name="\1"/>#' "$target/modids/ids.txt"
  echo '</resources>'; } > "$target/modids/res/values/ids.xml"
sed 's/ctrip.android.host/ctrip.android.hotel/' "$target/host/AndroidManifest.xml" > "$target/modids/AndroidManifest.xml"
aapt2 compile --dir "$target/modids/res" -o "$target/flat/modids.zip"
aapt2 link --package-id 0x36 --allow-reserved-package-id --stable-ids "$target/modids/ids.txt" -I "$fw" \
  --manifest "$target/modids/AndroidManifest.xml" "$target/flat/modids.zip" -o "$target/modids/ids.ap_"
aapt2 compile --dir stubs/res -o "$target/flat/host.zip"
aapt2 link --stable-ids stubs/res-ids.txt -I "$fw" -I "$target/modids/ids.ap_" \
  --manifest "$target/host/AndroidManifest.xml" "$target/flat/host.zip" -o "$target/host/host.ap_"
# the module's own resources last, so they override the libraries'; its assets (src/main/assets) go in too
aapt2 compile --dir src/main/res -o "$target/flat/main.zip"
aapt2 link --auto-add-overlay --package-id 0x36 --allow-reserved-package-id \
  --stable-ids src/main/res-ids.txt -I "$fw" -I "$target/host/host.ap_" \
  --manifest src/main/AndroidManifest.xml "${flat[@]}" -R "$target/flat/main.zip" \
  --java "$out" --extra-packages "$pkgs" -A src/main/assets -o "$target/resources.ap_"
# the host's package joins the module's in one resources file
python3 tools/addpkg.py "$target/resources.ap_" "$target/host/host.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ctrip.android.hotel
PROPS
