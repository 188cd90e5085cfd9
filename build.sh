#!/bin/sh -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
for a in target/lib/*.aar; do
    unzip -qo $a -d ${a%.aar}
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${a%.aar}/AndroidManifest.xml)
done
n=0
for r in target/lib/*/res $C/res src/main/res; do
    n=$((n + 1))
    aapt2 compile --dir $r -o target/res$n.zip
done
awk '/final class/{t=$5} /0x/{print "site.belvito.care:" t "/" $4 " = " $6}' src/main/java/site/belvito/care/R.java | sed '/style/s/_/./g; s/;//' > target/ids
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --stable-ids target/ids -o target/app.ap_ target/res*.zip --java target/gen --extra-packages $P
CP=$(echo target/lib/*.jar target/lib/*/classes.jar | tr ' ' :):target/classes:src/test/resources
javac -d target/classes -cp $CP $(find $C/java target/gen src -name '*.java' ! -path 'target/gen/site/*')
java -cp $CP org.junit.runner.JUnitCore site.belvito.care.MainActivityTest
