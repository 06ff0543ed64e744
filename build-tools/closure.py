#!/usr/bin/env python3
"""Walks the POMs of build-tools/direct-deps.txt and prints the flat dependency list of the closure
(one version per artifact, versions aligned within a group), as pom.xml's <dependencies> entries.
Run by hand when direct-deps.txt changes: python3 build-tools/closure.py > /tmp/deps.xml, then paste.
POMs are fetched with Maven itself (dependency:resolve on a scratch pom)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
HERE = os.path.dirname(os.path.abspath(__file__))
# groups whose artifacts move together: every artifact of the group takes the group's version
ALIGN = {'androidx.lifecycle': '2.9.4', 'androidx.compose.runtime': '1.10.0', 'androidx.compose.ui': '1.10.0',
         'androidx.compose.foundation': '1.10.0', 'androidx.compose.animation': '1.10.0',
         'androidx.navigation': '2.9.5', 'androidx.media3': '1.8.0', 'androidx.camera': '1.5.3',
         'org.jetbrains.kotlin': '2.2.21', 'org.jetbrains.kotlinx:kotlinx-coroutines*': '1.10.2',
         'androidx.activity': '1.10.1', 'androidx.fragment': '1.8.9', 'androidx.core:core': '1.16.0'}
SKIP = re.compile(r'^(com\.android\.support|android\.arch|com\.google\.android:android|org\.jetbrains:annotations$)')

def aligned(g, a):
    for k, v in ALIGN.items():
        if g == k or f'{g}:{a}' == k or (k.endswith('*') and f'{g}:{a}'.startswith(k[:-1])):
            return v
    return None

def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.-]', v)]

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    need = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not need:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in need)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', 'dependency:resolve', '-DfailOnMissing=false'], cwd=d,
                   stdout=sys.stderr, stderr=sys.stderr)

def strip(t):
    return t.split('}', 1)[-1]

def load(g, a, v, props=None):
    """Returns (packaging, props, deps, depMgmt) with parents merged."""
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([(g, a, v)])
    root = ET.parse(p).getroot()
    kids = {strip(c.tag): c for c in root}
    props = {}
    mgmt = {}
    par = kids.get('parent')
    if par is not None:
        pg, pa, pv = (par.find('{*}groupId').text, par.find('{*}artifactId').text, par.find('{*}version').text)
        _, pprops, _, pmgmt = load(pg, pa, pv)
        props.update(pprops); mgmt.update(pmgmt)
        props.setdefault('project.parent.version', pv)
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v})
    if 'properties' in kids:
        for c in kids['properties']:
            props[strip(c.tag)] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deplist(node):
        out = []
        if node is None:
            return out
        for d in node.findall('{*}dependency'):
            f = {strip(c.tag): sub((c.text or '').strip()) for c in d if c.text}
            out.append(f)
        return out
    dm = kids.get('dependencyManagement')
    if dm is not None:
        for f in deplist(dm.find('{*}dependencies')):
            if f.get('version'):
                mgmt[(f['groupId'], f['artifactId'])] = f['version']
    deps = deplist(kids.get('dependencies'))
    pk = kids['packaging'].text.strip() if 'packaging' in kids else 'jar'
    return pk, props, deps, mgmt

def main():
    want = {}
    for line in open(os.path.join(HERE, 'direct-deps.txt')):
        line = line.strip()
        if line and not line.startswith('#'):
            g, a, v = line.split(':')
            want[(g, a)] = v
    direct = set(want)
    chosen = {}
    info = {}
    changed = True
    while changed:
        changed = False
        fetch([(g, a, v) for (g, a), v in want.items()])
        for (g, a), v in list(want.items()):
            if chosen.get((g, a)) == v:
                continue
            chosen[(g, a)] = v
            pk, props, deps, mgmt = load(g, a, v)
            info[(g, a)] = pk
            for d in deps:
                if d.get('scope', 'compile') not in ('compile', 'runtime') or d.get('optional') == 'true':
                    continue
                dg, da = d['groupId'], d['artifactId']
                if SKIP.match(f'{dg}:{da}'):
                    continue
                dv = d.get('version') or mgmt.get((dg, da))
                if not dv:
                    print(f'no version for {dg}:{da} in {g}:{a}', file=sys.stderr); continue
                dv = dv.strip('[]()').split(',')[0]
                dv = aligned(dg, da) or dv
                old = want.get((dg, da))
                if (dg, da) in direct:
                    continue
                if old is None or vkey(dv) > vkey(old):
                    want[(dg, da)] = dv
                    changed = True
    for (g, a) in sorted(chosen):
        v = chosen[(g, a)]
        pk = info[(g, a)]
        if g == 'me.laoyuyu.aria' and a != 'annotations':
            pk = 'aar'  # their POMs say pom, the artifacts are AARs
        if pk == 'pom':
            continue
        t = '\n      <type>aar</type>' if pk == 'aar' else ''
        print(f'    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n'
              f'      <version>{v}</version>{t}\n      <exclusions><exclusion><groupId>*</groupId>'
              f'<artifactId>*</artifactId></exclusion></exclusions>\n    </dependency>')

main()
