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
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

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

ANDROID_ALL = glob.glob(os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar"))


def framework_attrs():
    """The attributes of the API 29 framework-res.apk that aapt compiles against."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+):", dump))


FRAMEWORK_ATTRS = framework_attrs()
# An unpacked AAR is filtered again when this script changes.
with open(os.path.abspath(__file__), "rb") as script:
    SCRIPT_HASH = hashlib.sha256(script.read()).hexdigest()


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
        if not os.path.exists(stamp) or open(stamp).read() != SCRIPT_HASH:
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
            with open(stamp, "w") as f:
                f.write(SCRIPT_HASH)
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
    macros, fractions, dropped = {}, {}, set()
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
        # Framework attributes newer than API 29 go; the styleables that named them get them
        # back in R (see add_newer_attrs), since the library code reads them by index.
        for styleable, body in re.findall(r"<declare-styleable\s+name=\"(\w+)\"[^>]*>(.*?)</declare-styleable>",
                                          new, re.S):
            for attr in re.findall(r"<attr\s+name=\"android:(\w+)\"", body):
                if attr not in FRAMEWORK_ATTRS:
                    dropped.add(f"{styleable} {attr}")
        newer = lambda m: "" if m.group(1) not in FRAMEWORK_ATTRS else m.group(0)
        new = re.sub(r"<attr\s+name=\"android:(\w+)\"[^>]*/>", newer, new)
        new = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>", newer, new)
        new = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", newer, new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    with open(os.path.join(folder, ".dropped"), "w") as f:
        f.write("".join(line + "\n" for line in sorted(dropped)))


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
    add_newer_attrs(path, libraries)
    return re.findall(r"public static final class (\w+) \{", text)


def add_newer_attrs(path, libraries):
    """Puts the framework attributes newer than API 29 back into the styleables that name them,
    with their ids from android-all, so that library code reading them by index finds them."""
    wanted = set()
    for folder in libraries:
        dropped = os.path.join(folder, ".dropped")
        if os.path.exists(dropped):
            with open(dropped) as f:
                wanted.update(tuple(line.split()) for line in f if line.strip())
    if not wanted:
        return
    constants = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL[0], "android.R$attr"],
                               capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", constants)}
    with open(path) as f:
        text = f.read()
    arrays = {m.group(1): [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
              for m in re.finditer(r"public static final int\[\] (\w+) = \{([^}]*)\};", text)}
    fields = re.findall(r"public static final int (\w+) = (\d+);", text[text.find("class styleable"):])
    for styleable in {s for s, _ in wanted}:
        extra = {a for s, a in wanted if s == styleable and a in ids}
        if styleable not in arrays or not extra:
            continue
        old = arrays[styleable]
        names = {}
        for name, index in fields:
            if name.startswith(styleable + "_") and not any(
                    name.startswith(other + "_") and len(other) > len(styleable) for other in arrays):
                names[name] = old[int(index)]
        names.update({f"{styleable}_android_{a}": ids[a] for a in extra})
        new = sorted(set(old) | {ids[a] for a in extra})
        array = f"public static final int[] {styleable} = {{\n            " + ", ".join(
            "0x%08x" % x for x in new) + "\n        };"
        text = re.sub(r"public static final int\[\] %s = \{[^}]*\};" % styleable, lambda _: array, text)
        for name, attr_id in names.items():
            line = f"public static final int {name} = {new.index(attr_id)};"
            text, found = re.subn(r"public static final int %s = \d+;" % name, lambda _: line, text)
            if not found:
                text = text.replace(array, array + "\n        " + line)
    with open(path, "w") as f:
        f.write(text)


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
