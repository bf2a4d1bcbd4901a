#!/usr/bin/env python3
"""Build step for the Android parts Maven does not know (run by exec-maven-plugin).

Unpacks each AAR that copy-dependencies put in <target>/aar (classes.jar and libs/*.jar into
<target>/classes), compiles every AAR's res/ and the app's src/main/res with Debian's aapt2, pins
each app resource to its id in the committed R.java (public.xml derived here), links them into
<target>/resources.ap_ with R classes for every library package, checks the generated app R
against the committed one, and writes Robolectric's com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.rendatra.casttotv.chromecast"
R_JAVA = os.path.join(base, "src/main/java", APP_PACKAGE.replace(".", "/"), "R.java")
MANIFEST = os.path.join(base, "src/main/AndroidManifest.xml")
work = os.path.join(target, "android")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources/r")


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), result.stdout, result.stderr))


def r_ids(path):
    """type -> name -> id in an R.java, styleables left out (aapt2 writes "=" without spaces)."""
    ids, kind = {}, None
    for line in open(path):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static final int (\w+) ?= ?(0x[0-9a-f]+);", line)
        if m and kind != "styleable":
            ids.setdefault(kind, {})[m.group(1)] = m.group(2)
    return ids


shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(work)
os.makedirs(gen)
os.makedirs(classes, exist_ok=True)

# 1. AARs: classes on the class path, resources compiled, packages noted for their R classes
lib_zips, packages = [], []
aar_dir = os.path.join(target, "aar")
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    unpacked = os.path.join(work, "aar", name[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        aar.extractall(unpacked)
    jars = [os.path.join(unpacked, "classes.jar")]
    libs = os.path.join(unpacked, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                j.extractall(classes, [m for m in j.namelist() if not m.startswith("META-INF/")])
    res = os.path.join(unpacked, "res")
    # Folders for API 30 and above name framework colours that Debian's framework-res (API 29) lacks
    for folder in (os.listdir(res) if os.path.isdir(res) else []):
        if re.search(r"-v3\d$", folder):
            shutil.rmtree(os.path.join(res, folder))
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(work, name[:-4] + ".zip")
        run("aapt2", "compile", "--dir", res, "-o", out)
        lib_zips.append(out)
    r_txt = os.path.join(unpacked, "R.txt")
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        package = ElementTree.parse(os.path.join(unpacked, "AndroidManifest.xml")).getroot().get("package")
        if package not in packages:
            packages.append(package)

# 2. The committed R.java: type -> name -> id
committed = r_ids(R_JAVA)

# 3. The resources src/main/res defines, each pinned to its committed id
res_dir = os.path.join(base, "src/main/res")
defined = {}
ANDROID = "{http://schemas.android.com/apk/res/android}"
for folder in os.listdir(res_dir):
    kind = folder.split("-")[0]
    for file in os.listdir(os.path.join(res_dir, folder)):
        path = os.path.join(res_dir, folder, file)
        if kind != "values":
            defined.setdefault(kind, set()).add(file.split(".")[0])
        if not file.endswith(".xml"):
            continue
        text = open(path, encoding="utf-8").read()
        for new_id in re.findall(r'"@\+id/(\w+)"', text):
            defined.setdefault("id", set()).add(new_id)
        if kind != "values":
            continue
        for element in ElementTree.parse(path).getroot():
            tag, name = element.tag, element.get("name")
            if tag in ("string-array", "integer-array"):
                tag = "array"
            elif tag == "item":
                tag = element.get("type")
            elif tag == "declare-styleable":
                for attr in element.findall("attr"):
                    defined.setdefault("attr", set()).add(attr.get("name"))
                    for value in attr:
                        defined.setdefault("id", set()).add(value.get("name"))
                continue
            elif tag == "attr":
                for value in element:
                    defined.setdefault("id", set()).add(value.get("name"))
            defined.setdefault(tag, set()).add(name)

public = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for kind in sorted(defined):
    for name in sorted(defined[kind]):
        value = committed.get(kind, {}).get(name.replace(".", "_"))
        if value:
            public.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, value))
public.append("</resources>")
pins = os.path.join(work, "pins/values")
os.makedirs(pins)
open(os.path.join(pins, "public.xml"), "w").write("\n".join(public) + "\n")

app_zip = os.path.join(work, "app.zip")
run("aapt2", "compile", "--dir", res_dir, "-o", app_zip)
pins_flat = os.path.join(work, "pins")
run("aapt2", "compile", os.path.join(pins, "public.xml"), "-o", pins_flat)

# 4. Link: the resources apk for Robolectric and an R class for every package
apk = os.path.join(target, "resources.ap_")
link = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
        "--java", gen, "--extra-packages", ":".join(packages)]
for z in lib_zips:
    link += ["-R", z]
link += ["-R", app_zip, "-R", os.path.join(pins_flat, "values_public.arsc.flat")]
run(*link)

# 5. The committed R.java stays the app's R: check it agrees, then drop aapt's
generated_r = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
generated = r_ids(generated_r)
wrong = ["R.%s.%s is %s, not %s" % (k, n, generated[k][n], v)
         for k, names in committed.items() for n, v in names.items()
         if n in generated.get(k, {}) and generated[k][n] != v]
if wrong:
    sys.exit("resource ids differ from the committed R.java:\n" + "\n".join(wrong))
os.remove(generated_r)

# 6. Robolectric's binary resource mode
config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (MANIFEST, apk, APP_PACKAGE))
