#!/usr/bin/env python3
"""Resolves the closure of build/libraries.txt the way Gradle does and writes it into pom.xml.

Maven's resolver cannot take AndroidX POMs as they are: they name AAR dependencies without a
type and pin exact ranges such as [2.6.1,2.6.1]. This script reads the POMs itself: the highest
requested version of each module wins, and a module's dependencyManagement entries of its own
group (the way AndroidX aligns a group) raise the versions of modules already in the graph.
The result replaces the lines between the resolved markers of pom.xml, every entry with its
type and no transitive dependencies of its own. Run it after changing build/libraries.txt.
POMs are read from the local Maven repository; missing ones are fetched from Maven Central.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.path.expanduser("~/.m2/repository")
CENTRAL = "https://repo1.maven.org/maven2"
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    order = {"alpha": -4, "beta": -3, "rc": -2, "cr": -2, "m": -5}
    key = []
    for p in parts:
        m = re.match(r"^(\d+)$", p)
        if m:
            key.append((1, int(p), ""))
        else:
            q = re.match(r"^([a-zA-Z]+)(\d*)$", p)
            if q:
                key.append((0, order.get(q.group(1).lower(), -1), q.group(2)))
            else:
                key.append((0, -1, p))
    key.append((0.5, 0, ""))
    return key


def fetch(g, a, v, ext):
    path = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")
    if not os.path.exists(path):
        url = f"{CENTRAL}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
        try:
            data = urllib.request.urlopen(url, timeout=60).read()
        except Exception:
            return None
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)
    return path


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        path = fetch(g, a, v, "pom")
        if path is None:
            raise SystemExit(f"no POM for {g}:{a}:{v}")
        root = ET.parse(path).getroot()
        t = lambda e, n: (e.findtext(NS + n) or "").strip()
        self.packaging = t(root, "packaging") or "jar"
        self.props = {}
        self.managed = {}
        parent = root.find(NS + "parent")
        if parent is not None:
            p = Pom.load(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.props.update({"project.groupId": g, "project.artifactId": a, "project.version": v,
                           "pom.version": v, "version": v, "project.parent.version":
                           t(parent, "version") if parent is not None else v})
        props = root.find(NS + "properties")
        if props is not None:
            for e in props:
                self.props[e.tag.replace(NS, "")] = (e.text or "").strip()
        self.group, self.artifact, self.version = g, a, v
        dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
        self.own_managed = {}
        for d in (dm if dm is not None else []):
            dg, da, dv = (self.sub(t(d, x)) for x in ("groupId", "artifactId", "version"))
            if t(d, "scope") == "import" and t(d, "type") == "pom":
                self.managed.update(Pom.load(dg, da, pin(dv)).managed)
                continue
            self.managed[(dg, da)] = dv
            self.own_managed[(dg, da)] = dv
        self.deps = []
        for d in root.findall(NS + "dependencies/" + NS + "dependency"):
            if t(d, "scope") in ("test", "provided", "system", "import") or t(d, "optional") == "true":
                continue
            dg, da = self.sub(t(d, "groupId")), self.sub(t(d, "artifactId"))
            dv = self.sub(t(d, "version")) or self.managed.get((dg, da), "")
            excl = {(self.sub(t(x, "groupId")), self.sub(t(x, "artifactId")))
                    for x in d.findall(NS + "exclusions/" + NS + "exclusion")}
            if dv:
                self.deps.append((dg, da, available(dg, da, pin(dv)), frozenset(excl)))

    def sub(self, s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s


def available(g, a, v):
    """The requested version, or where Maven Central lacks it the next one it serves."""
    if os.path.exists(os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")):
        return v
    try:
        meta = urllib.request.urlopen(f"{CENTRAL}/{g.replace('.', '/')}/{a}/maven-metadata.xml",
                                      timeout=60).read().decode()
    except Exception:
        return v
    versions = re.findall(r"<version>([^<]+)</version>", meta)
    if v in versions:
        return v
    later = sorted((x for x in versions if vkey(x) > vkey(v)), key=vkey)
    return later[0] if later else max(versions, key=vkey)


def pin(v):
    m = re.match(r"^[\[(]([^,\])]*)(?:,([^\])]*))?[\])]$", v.strip())
    if not m:
        return v
    return m.group(1) or m.group(2)


def excluded(ga, excl):
    return any((eg in ("*", ga[0])) and (ea in ("*", ga[1])) for eg, ea in excl)


def resolve(direct):
    direct = [(g, a, available(g, a, v)) for g, a, v in direct]
    selected = {(g, a): v for g, a, v in direct}
    while True:
        requested, constraints, reached = {}, {}, {}
        queue = [((g, a), frozenset()) for g, a, _ in direct]
        while queue:
            ga, excl = queue.pop()
            if ga in reached and reached[ga] <= excl:
                continue
            reached[ga] = reached[ga] & excl if ga in reached else excl
            pom = Pom.load(ga[0], ga[1], selected[ga])
            for key, mv in pom.own_managed.items():
                if key[0] == ga[0] and ga[0].startswith("androidx.") and mv and "$" not in mv:
                    for suffix in ("", "-android", "-jvm"):
                        constraints.setdefault((key[0], key[1] + suffix), set()).add(pin(mv))
            for dg, da, dv, dexcl in pom.deps:
                if excluded((dg, da), reached[ga]):
                    continue
                requested.setdefault((dg, da), set()).add(dv)
                if (dg, da) not in selected or vkey(dv) > vkey(selected[(dg, da)]):
                    selected[(dg, da)] = dv
                queue.append(((dg, da), reached[ga] | dexcl))
        changed = False
        for ga in reached:
            cands = set(requested.get(ga, ())) | set(constraints.get(ga, ())) | {selected[ga]}
            best = available(*ga, max(cands, key=vkey))
            if best != selected[ga]:
                selected[ga], changed = best, True
        if not changed:
            return {ga: selected[ga] for ga in reached}


def main():
    direct = []
    with open(os.path.join(HERE, "libraries.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                direct.append(tuple(line.split(":")))
    result = resolve(direct)
    lines = []
    for (g, a), v in sorted(result.items()):
        pom = Pom.load(g, a, v)
        if pom.packaging == "pom":
            continue
        kind = "aar" if pom.packaging == "aar" else "jar"
        if kind == "aar" and fetch(g, a, v, "aar") is None:
            continue
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version>" + (f"<type>{kind}</type>" if kind != "jar" else "")
                     + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                       "</exclusion></exclusions></dependency>")
    pom_path = os.path.join(ROOT, "pom.xml")
    with open(pom_path) as f:
        text = f.read()
    begin, end = "<!-- resolved:begin -->", "    <!-- resolved:end -->"
    head, rest = text.split(begin, 1)
    _, tail = rest.split(end, 1)
    with open(pom_path, "w") as f:
        f.write(head + begin + "\n" + "\n".join(lines) + "\n" + end + tail)
    print(f"{len(lines)} libraries written to pom.xml", file=sys.stderr)


if __name__ == "__main__":
    main()
