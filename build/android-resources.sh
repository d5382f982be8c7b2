#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the app's
# and the libraries' resources with Debian's aapt, and writes the R classes with final ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/test-classes" "$T/r-txt"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/r-txt"

unpack() { # aar, dir, classes dir
  unzip -q -o "$1" -d "$2"
  [ -f "$2/classes.jar" ] && unzip -q -o "$2/classes.jar" -d "$3"
  for j in "$2"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$3"; done
  return 0
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/aar/$(basename "$a" .aar)" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" "$T/aar/test-$(basename "$a" .aar)" "$T/test-classes"
done

# aapt v1 does not know some aapt2-only forms that the libraries' res use: rewrite them in the unpacked copies.
for d in "$T"/aar/*/res; do
  [ -d "$d" ] || continue
  for f in "$d"/values*/*.xml; do
    [ -f "$f" ] || continue
    perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
      s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    ' "$f"
  done
  if grep -qs '<macro ' "$d"/values/*.xml; then
    perl -0 -e '
      my %m; my @files = @ARGV;
      for my $f (@files) { local $/; open my $h, "<", $f or die; my $s = <$h>; $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }
      for my $f (glob((shift @files) =~ s{/values/[^/]*$}{/*/*.xml}r)) {
        local $/; open my $h, "<", $f or die; my $s = <$h>; close $h; my $o = $s;
        $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
        $s =~ s{\@macro/([A-Za-z0-9_.]+)}{$m{$1}}g for 1..3;
        if ($s ne $o) { open $h, ">", $f or die; print $h $s; close $h; }
      }' "$d"/values/*.xml
  fi
  for f in "$d"/layout*/*.xml; do [ -f "$f" ] && perl -pi -e 's{"\@id/}{"\@+id/}g' "$f"; done
done

# The framework's resource table for aapt's -I: the API 34 manifest and resources.arsc, stored.
fw="$T/framework/framework-res-34.apk"
if [ ! -f "$fw" ]; then
  rm -rf "$T/framework/x" && mkdir -p "$T/framework/x"
  unzip -q -o "$T/framework/android-all-14.jar" AndroidManifest.xml resources.arsc -d "$T/framework/x"
  (cd "$T/framework/x" && zip -q -0 ../framework-res-34.apk AndroidManifest.xml resources.arsc)
fi

res_args=(-S src/main/res)
for d in $(ls -d "$T"/aar/*/res 2>/dev/null | grep -v '/aar/test-' | sort); do
  [ -n "$(ls -A "$d")" ] && res_args+=(-S "$d")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --min-sdk-version 21 --target-sdk-version 34 \
  --output-text-symbols "$T/r-txt" "${res_args[@]}"

# Each library reads its own R class: one per library package, with that library's names and the app's ids.
for m in "$T"/aar/*/AndroidManifest.xml; do
  dir=$(dirname "$m"); case "$dir" in */aar/test-*) continue;; esac
  [ -s "$dir/R.txt" ] || continue
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$m")
  [ -n "$pkg" ] && [ "$pkg" != com.dornenex.xmplayer ] || continue
  out="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  [ -f "$out/R.java" ] && continue
  perl -e '
    my ($pkg, $lib, $app) = @ARGV; my %want; my %val; my %types;
    open my $l, "<", $lib or die; while (<$l>) { my @f = split " ", $_, 4; $want{"$f[1] $f[2]"} = 1 if @f >= 3; }
    open my $a, "<", $app or die;
    while (<$a>) { chomp; my ($kind, $type, $name, $v) = split " ", $_, 4; next unless $want{"$type $name"};
      push @{$types{$type}}, $kind eq "int[]" ? "public static final int[] $name = $v;" : "public static final int $name = $v;"; }
    print "package $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %types) { print "  public static final class $t {\n"; print "    $_\n" for @{$types{$t}}; print "  }\n"; }
    print "}\n";' "$pkg" "$dir/R.txt" "$T/r-txt/R.txt" > "$out/R.java"
done
