#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class paths, resources for aapt), links the app's
# resources with Debian's aapt into target/app.ap_, compiles the R classes, and writes the
# Robolectric test config. Run by Maven in generate-sources (see pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/gen-r

unpack() { # unpack <aar> <classes dir>
  local aar=$1 out=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$out" ]; then
    mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
    # aapt v1 rejects a few constructs of newer AARs: fix the unpacked copies.
    if [ -d "$out/res" ]; then
      find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#"@id/#"@+id/#g'
      find "$out/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's#(<declare-styleable.*?</declare-styleable>)#my $s=$1; $s =~ s{(<attr\b[^>]*>)}{my $a=$1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge; $s#gse'
    fi
  fi
  for j in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  out=$T/aar/$(basename "$aar" .aar)
  if [ -d "$out/res" ] || [ -s "$out/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
    [ -d "$out/res" ] && RES+=(-S "$out/res")
  fi
done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done

stamp=$T/gen-r/.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $stamp | head -1)" ]; then
  rm -rf $T/gen-r && mkdir -p $T/gen-r/src
  extra=$(IFS=:; echo "${PKGS[*]}")
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
    -I $FRAMEWORK --extra-packages "$extra" -J $T/gen-r/src -F $T/app.ap_
  # The R classes are large: compiled here, ahead of Kotlin, so that kotlinc need not parse them.
  find $T/gen-r/src -name R.java > $T/gen-r/files
  javac -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/gen-r/files
  touch $stamp
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.limmooovpn.mehdi
PROPS
