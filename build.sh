#!/bin/sh
set -e
c=node_modules/@capacitor/android/capacitor/src/main
t=target
npm ci
mkdir -p $t/aar $t/res
d() { echo "<dependency><groupId>$1</groupId><artifactId>$2</artifactId><version>$3</version><type>${4:-jar}</type></dependency>"; }
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
d androidx.appcompat appcompat 1.4.2 aar
d androidx.coordinatorlayout coordinatorlayout 1.2.0 aar
d androidx.webkit webkit 1.4.0 aar
d org.apache.cordova framework 10.1.1 aar
d org.robolectric android-all 14-robolectric-10818077
d org.robolectric robolectric 4.18.1
d junit junit 4.13.2
echo '</dependencies></project>'; } >$t/pom.xml
mvn -q -f $t/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
for f in $t/lib/*.aar; do
  a=$t/aar/${f##*/}; unzip -qo $f -d $a
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml)
done
for r in $c/res src/main/res $t/aar/*/res; do aapt2 compile --dir $r -o $t/res/$((i+=1)).zip; done
aapt2 link -o $t/app.apk -I $t/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay -A src/main/assets -A $c/assets \
  --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:} $t/res/*.zip
cp=$(echo $t/lib/*.jar $t/aar/*/classes.jar $t/aar/*/libs/*.jar | tr ' ' :)
javac -d $t/classes -cp $cp $(find $c/java $t/gen src/main/java src/test/java -name '*.java')
java -cp $t/classes:src/test/resources:$cp org.junit.runner.JUnitCore ar.com.pelrator.gssassistpro.MainActivityTest
