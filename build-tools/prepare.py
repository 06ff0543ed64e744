#!/usr/bin/env python3
"""Build step (generate-sources): copies src/main/java less build-tools/excluded-sources.txt to
target/sources (the default build's source root; the whole-tree mode compiles src/main/java itself), unpacks the AARs that maven-dependency-plugin copied to target/aars,
compiles src/main/res with the libraries' resources through Debian's aapt (v1, API 29 framework),
and writes the R classes (the app's, and one per library package) and Robolectric's test_config.
Usage: resources.py <project dir> <target dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.telrelin.toolbox'
base, target = sys.argv[1], sys.argv[2]
aars, libres = os.path.join(target, 'aars'), os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')


def unpack(kind, classes):
    """Each AAR's classes.jar and libs/*.jar go into the class output (through target/aar-classes, so that a
    build starts from no class of the project's own); returns [(name, dir)] of unpacked AARs."""
    out = []
    store = os.path.join(target, 'aar-classes', kind)
    shutil.rmtree(classes, ignore_errors=True)
    main = set(os.listdir(os.path.join(aars, 'main')))
    os.makedirs(store, exist_ok=True)
    for f in sorted(os.listdir(os.path.join(aars, kind))):
        if kind == 'test' and f in main:
            continue
        name = f[:-4]
        d = os.path.join(libres, name)
        stamp = os.path.join(store, '.aar-' + name)
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, kind, f)) as z:
                z.extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(store, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            if os.path.isdir(os.path.join(d, 'res')):
                rewrite_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        out.append((name, d))
    subprocess.run(['cp', '-al', store, classes], check=True)
    return out


def rewrite_res(res):
    """What aapt v1 (API 29) can't read in these library versions, rewritten so that all of them link."""
    for sub in os.listdir(res):
        m = re.search(r'-v(\d+)$', sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, sub))
    macros = {}
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    for p in files:
        s = open(p, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
            macros[m.group(1)] = m.group(2).strip()
    for p in files:
        s = open(p, encoding='utf-8').read()
        t = s
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(3):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
        t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
        if os.path.basename(os.path.dirname(p)).startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        if '<declare-styleable' in t:
            def styleable(m):
                seen, lines = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                    if a and a.group(1) in seen and line.strip().endswith('/>'):
                        continue
                    if a:
                        seen.add(a.group(1))
                        if a.group(1).startswith('android:'):
                            line = re.sub(r'\s+format="[^"]*"', '', line)
                    lines.append(line)
                return '\n'.join(lines)
            t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, t, flags=re.S)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(pkg, entries, path, final):
    by_type = {}
    for (typ, name), (jt, val) in entries:
        by_type.setdefault(typ, []).append((name, jt, val))
    mod = 'public static final ' if final else 'public static '
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append(f'  public static final class {typ} {{')
        for name, jt, val in sorted(by_type[typ]):
            v = val if jt == 'int' else 'new int[]' + val
            lines.append(f'    {mod}{jt} {name} = {v};')
        lines.append('  }')
    lines.append('}')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def copy_sources():
    src, dst = os.path.join(base, 'src', 'main', 'java'), os.path.join(target, 'sources')
    excluded = set(l.strip() for l in open(os.path.join(base, 'build-tools', 'excluded-sources.txt')) if l.strip())
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, names in os.walk(src):
        for n in names:
            f = os.path.relpath(os.path.join(root, n), src)
            # A/B.internals.kt holds library internals moved out of class B: never built (README)
            if f not in excluded and '.internals.' not in n:
                os.makedirs(os.path.join(dst, os.path.dirname(f)), exist_ok=True)
                shutil.copy2(os.path.join(src, f), os.path.join(dst, f))


def main():
    copy_sources()
    libs = unpack('main', os.path.join(target, 'classes'))
    unpack('test', os.path.join(target, 'test-classes'))
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    res_dirs = [os.path.join(base, 'src', 'main', 'res')] + [os.path.join(d, 'res') for _, d in libs if os.path.isdir(os.path.join(d, 'res'))]
    res_dirs = [r for r in res_dirs if os.path.isdir(r)]
    assets = os.path.join(base, 'src', 'main', 'assets')
    os.makedirs(assets if os.path.isdir(assets) else os.path.join(target, 'no-assets'), exist_ok=True)
    if not os.path.isdir(assets):
        assets = os.path.join(target, 'no-assets')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symdir = os.path.join(target, 'r-symbols')
    os.makedirs(symdir, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '--custom-package', APP, '-J', gen, '-F', apk, '--output-text-symbols', symdir, '-A', assets]
    for r in res_dirs:
        cmd += ['-S', r]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    app = read_symbols(os.path.join(symdir, 'R.txt'))
    # one R per library package: the library's own symbols with the app's values
    pkgs = {}
    for name, d in libs:
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if not m or m.group(1) == APP:
            continue
        pkgs.setdefault(m.group(1), set()).update(read_symbols(rtxt).keys())
    # the packages whose R the project's code names get every library's symbols, as transitive R classes do
    named = set()
    for root, _, names in os.walk(os.path.join(base, 'src', 'main', 'java')):
        for n in names:
            named.update(re.findall(r'\b([a-z][\w.]*)\.R\b', open(os.path.join(root, n), encoding='utf-8', errors='ignore').read()))
    every = set().union(*pkgs.values())
    for pkg, keys in pkgs.items():
        if pkg in named:
            keys = every
        entries = [(k, app[k]) for k in keys if k in app]
        # android:lStar is dropped for aapt v1; the library code still reads the styleable index
        entries += [(k, app[(k[0], k[1].replace('_android_lStar', '_lStar'))]) for k in keys
                    if k not in app and k[1].endswith('_android_lStar') and (k[0], k[1].replace('_android_lStar', '_lStar')) in app]
        write_r(pkg, entries, os.path.join(gen, *pkg.split('.'), 'R.java'), False)
    cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_merged_assets={assets}\nandroid_custom_package={APP}\n')


main()
