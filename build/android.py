#!/usr/bin/env python3
"""Does for the Maven build what the Android Gradle plugin does, as far as the app needs it.

- Puts each AAR's classes.jar and libs/*.jar (copied to target/aars by maven-dependency-plugin)
  into target/classes, so that the compilers and the tests see them.
- Compiles src/main/res together with every AAR's res/ with Debian's aapt against the API 29
  framework-res.apk into target/resources.ap_, and writes R for the app's package. Copies of the
  library resources that aapt1 rejects are filtered first.
- Gives every library package, and every other package the code imports an R from, an R whose
  inner classes extend the app's, so that all of them carry the same ids.
- Writes com/android/tools/test_config.properties, by which Robolectric finds the resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
GENERATED = os.path.join(TARGET, "generated-sources", "android")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APK = os.path.join(TARGET, "resources.ap_")
TEST_CONFIG = os.path.join(TARGET, "android-test-config", "com", "android", "tools")
ANDROID_NS = "http://schemas.android.com/apk/res/android"

# Framework attributes newer than API 29 that library resources name.
NEW_ATTRS = ["lStar", "fontVariationSettings", "ttcIndex", "windowSplashScreen", "dialogCornerRadius",
             "textFontWeight", "fontProviderSystemFontFamily", "windowLayoutInDisplayCutoutMode",
             "forceDarkAllowed", "windowLightNavigationBar", "splitMotionEvents"]


def app_package():
    with open(MANIFEST) as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def unpack():
    os.makedirs(UNPACKED, exist_ok=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(UNPACKED, name)
        stamp = os.path.join(folder, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/"):
                                z.extract(entry, CLASSES)
                            elif entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                                z.extract(entry, CLASSES)
            filter_res(folder)
            open(stamp, "w").close()
        libraries.append(folder)
    return libraries


def filter_res(folder):
    """Rewrites in place the library resources that aapt1 cannot read."""
    res = os.path.join(folder, "res")
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        m = re.search(r"-v(\d+)$", sub)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, sub))
    macros, fractions = {}, {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        macros.update(re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>", text))
        fractions.update(re.findall(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([\d.]+%)\s*</dimen>", text))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        new = re.sub(r"@dimen/([\w.]+)", lambda m: fractions.get(m.group(1), m.group(0)), new)
        new = re.sub(r"<id\s+(name=\"[^\"]*\")\s*/>", r'<item type="id" \1/>', new) if "/values" in path else new
        if "/layout" in path:
            new = new.replace('="@id/', '="@+id/')
        new = re.sub(r"<macro\b[^>]*>.*?</macro>", "", new, flags=re.S)
        new = re.sub(r"<dimen\s+name=\"[^\"]*\"[^>]*>\s*[\d.]+%\s*</dimen>", "", new)
        new = re.sub(r"<attr\s+[^>]*name=\"android:translation[XYZ]\"[^>]*/>",
                     lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), new)
        for attr in NEW_ATTRS:
            new = re.sub(r"<attr\s+name=\"android:%s\"[^>]*/>" % attr, "", new)
            new = re.sub(r"<item\s+name=\"android:%s\"[^>]*>[^<]*</item>" % attr, "", new)
            new = re.sub(r"\s+android:%s=\"[^\"]*\"" % attr, "", new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def library_packages(libraries):
    packages = set()
    for folder in libraries:
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m:
                packages.add(m.group(1))
    return packages


def imported_r_packages():
    packages = set()
    for src in (os.path.join(ROOT, "src"), os.path.join(ROOT, "stubs")):
        for folder, _, files in os.walk(src):
            for name in files:
                if name.endswith((".kt", ".java")):
                    with open(os.path.join(folder, name), encoding="utf-8", errors="replace") as f:
                        text = f.read()
                    imports = re.findall(r"^import\s+([\w.]+)\.R\b;?\s*$", text, re.M)
                    packages.update(imports)
                    own = re.search(r"^package\s+([\w.]+)", text, re.M)
                    if own and not imports and re.search(r"(?<![\w.])R\.[a-z]+\.\w", text):
                        packages.add(own.group(1))
    return packages


def compile_resources(libraries, package):
    shutil.rmtree(GENERATED, ignore_errors=True)
    os.makedirs(GENERATED)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-J", GENERATED, "-F", APK, "-S", RES]
    for folder in libraries:
        if os.path.isdir(os.path.join(folder, "res")):
            command += ["-S", os.path.join(folder, "res")]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        raise SystemExit("aapt failed")
    path = os.path.join(GENERATED, *package.split("."), "R.java")
    with open(path) as f:
        text = f.read()
    with open(path, "w") as f:
        f.write(text.replace("public static final class", "public static class"))
    return re.findall(r"public static final class (\w+) \{", text)


def write_library_rs(packages, app, types):
    for package in sorted(packages - {app}):
        folder = os.path.join(GENERATED, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join(f"    public static final class {t} extends {app}.R.{t} {{}}\n" for t in types)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write(f"/* Ids of package {package}: the same as the app's. */\npackage {package};\n\n"
                    f"public final class R {{\n{body}}}\n")


def write_test_config(package):
    os.makedirs(TEST_CONFIG, exist_ok=True)
    with open(os.path.join(TEST_CONFIG, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
                f"android_custom_package={package}\n")


def main():
    package = app_package()
    libraries = unpack()
    types = compile_resources(libraries, package)
    write_library_rs(library_packages(libraries) | imported_r_packages(), package, types)
    write_test_config(package)
    print(f"resources compiled for {package} with {len(libraries)} libraries")


if __name__ == "__main__":
    main()
