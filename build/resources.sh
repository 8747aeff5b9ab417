#!/usr/bin/env bash
# Makes what Maven can't: puts the classes of each unpacked AAR on the class path, runs Debian's
# aapt over the app's resources and the AARs' (R sources and the resource package), and writes
# the test_config.properties through which Robolectric finds the package, manifest and assets.
# Usage: build/resources.sh <copied AARs> <R sources dir> <target dir>
set -euo pipefail
aars=$1 rdir=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
test_only="androidx.test.monitor androidx.test.espresso.espresso-idling-resource"

mkdir -p "$rdir" "$target/classes" "$target/aar-test-classes" "$target/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir="$aars/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    case " $test_only " in
      *" $name "*) unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/aar-test-classes" ;;
      *) unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" ;;
    esac
  fi
  case " $test_only " in *" $name "*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$rdir" -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$framework" -F "$target/resources.ap_"

base=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
PROPS
