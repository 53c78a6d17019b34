#!/usr/bin/env bash
# Build step for Maven (exec-maven-plugin, generate-sources): Maven resolves AARs but puts none on a
# class path. This unpacks each AAR's classes into target/classes (test-only AARs into
# target/test-classes), runs Debian's aapt over the app's and the AARs' resources to make R and the
# resource table, and writes the test_config.properties that Robolectric reads.
# Arguments: the compile-scope AAR paths and the test-scope AAR paths, each ':'-separated.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aar"
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
n=0
unpack() { # $1 the AAR, $2 where its classes go
    n=$((n + 1))
    local dir="$work/$n-$(basename "$1" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' > /dev/null 2>&1
    done
    if [ "$2" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

IFS=':' read -r -a compile_aars <<< "${1:-}"
IFS=':' read -r -a test_aars <<< "${2:-}"
for aar in "${compile_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done
for aar in "${test_aars[@]}"; do
    case ":${1:-}:" in *":$aar:"*) continue;; esac
    [ -n "$aar" ] && unpack "$aar" "$target/test-classes"
done

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.syrenor.mmtradmart
PROPS
