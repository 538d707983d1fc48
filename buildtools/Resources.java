/*
 * Runs once per build from main, which takes the project directory as its only argument and sets
 * the static base and target paths that every later step reads. The order of work is fixed: unpack
 * AARs into target/aapt, rewrite copies of their res, copy the app res and pin ids in a generated
 * public.xml, run one aapt over all res directories, patch the compiled apk in place, then read
 * aapt's R.txt back to write library R classes. The static pending list carries work from the
 * first pass of rewriteLibraryRes to its second and is emptied when that call ends. The same swap
 * of attr type ids is applied in three places: the pins, the apk bytes and the R.txt values.
 * Because of that, public.xml, the compiled table and the generated R sources all agree with the
 * committed R classes.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android resource step of the Maven build (run in generate-sources by exec-maven-plugin):
 * unpacks the AARs in target/aar (their classes go to target/classes, test AARs to target/test-classes),
 * rewrites their res/ for Debian's aapt v1, pins every resource the app defines to the id its committed
 * R class gives it (a generated public.xml), runs aapt, moves attrs from the type id aapt v1 insists on (0x01)
 * to the committed one (0x04), writes the libraries' R classes and Robolectric's test_config.properties.
 */
public class Resources {
    /**
     * Passed to aapt with -I, so framework resources can be referenced but are not packaged into
     * the apk.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Read relative to src/main/java by committedIds, in this order; a type/name pair found in
     * more than one of these must carry the same id.
     */
    static final String[] APP_R = {"com/selsano/park/R.java", "com/selsano/common/R.java", "com/selsano/zxing/R.java"};
    /**
     * swap exchanges exactly these two type bytes and leaves every other type unchanged.
     */
    static final int ATTR_AAPT = 0x01, ATTR_R = 0x04;

    /**
     * Set at the start of main; committedIds reads base, so nothing here works before main has
     * run.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path work = target.resolve("aapt");
        // Wiped first so unpacked AARs or rewritten res left by an earlier run never reach aapt.
        deleteTree(work);
        Files.createDirectories(work);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libRTxt = new TreeMap<>();
        // AARs under main are handled before those under test; test AARs add classes and an R.txt
        // but never res directories.
        for (String kind : new String[]{"main", "test"}) {
            Path dir = target.resolve("aar").resolve(kind);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting gives the same unpack order and the same order of -S directories on
                // every run.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replace(".aar", "");
                Path out = work.resolve("aar").resolve(name);
                unzip(aar, out);
                Path jar = out.resolve("classes.jar");
                // A class path already written by an earlier AAR is overwritten by a later one.
                if (Files.exists(jar)) unzipClasses(jar, kind.equals("main") ? classes : testClasses);
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                // Keyed by manifest package, so when two AARs share a package the one handled
                // later wins; an empty R.txt gives no R class. The TreeMap writes the R classes in
                // package order.
                if (Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) libRTxt.put(pkg, out.resolve("R.txt"));
                if (kind.equals("main") && Files.isDirectory(out.resolve("res"))) {
                    Path fixed = work.resolve("res-lib").resolve(name);
                    // The rewrite works on a copy under res-lib, so the unpacked originals stay as
                    // they were.
                    rewriteLibraryRes(out.resolve("res"), fixed);
                    resDirs.add(fixed);
                }
            }
        }

        // The app's own res, plus the pins: public.xml for every defined resource the committed R classes name.
        Path appRes = work.resolve("res-app");
        Path srcRes = base.resolve("src/main/res");
        // Copied rather than used in place, because writePublic adds values/public.xml and
        // src/main/res must stay untouched.
        if (Files.isDirectory(srcRes)) copyTree(srcRes, appRes);
        // Created even when the app has no res, so writePublic always has a values directory to
        // write into.
        Files.createDirectories(appRes.resolve("values"));
        // The app res goes first in the list and is therefore the first -S argument.
        resDirs.add(0, appRes);
        // Must run before aapt: it scans every directory in resDirs and writes the pins that aapt
        // then honours.
        writePublic(appRes, resDirs);

        Path apk = target.resolve("resources.ap_");
        Path gen = work.resolve("gen");
        Files.createDirectories(gen);
        // --output-text-symbols makes aapt write R.txt into work, which readSymbols reads after
        // the apk has been patched.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", apk.toString(), "-J", gen.toString(), "--output-text-symbols", work.toString()));
        Path assets = base.resolve("src/main/assets");
        // The same existence check decides android_merged_assets below, so the test config names
        // assets only when aapt packaged them.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // inheritIO lets aapt's messages appear in the build log; a nonzero exit stops the build
        // before the apk is touched.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Runs after aapt and before the test config points at the apk, so tests only ever see the
        // patched table.
        swapAttrTypeInApk(apk);

        // The values read here already carry the committed attr type 0x04, not aapt's 0x01.
        Map<String, String> symbols = readSymbols(work.resolve("R.txt"));
        Path rOut = target.resolve("generated-sources/r");
        // Cleared so R classes of AARs no longer in target/aar disappear.
        deleteTree(rOut);
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) writeLibraryR(e.getKey(), e.getValue(), symbols, rOut);

        // Placed under test-classes so the file is on the test classpath.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        StringBuilder props = new StringBuilder();
        props.append("android_merged_manifest=").append(base.resolve("src/main/AndroidManifest.xml")).append('\n');
        props.append("android_resource_apk=").append(apk).append('\n');
        props.append("android_custom_package=com.selsano.park\n");
        if (Files.isDirectory(assets)) props.append("android_merged_assets=").append(assets).append('\n');
        Files.writeString(cfg, props.toString());
    }

    // ---- AARs ----

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each entry path is resolved against out and normalized; an existing file at that
                // path is replaced.
                Path f = out.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF entries are skipped, so no jar's manifest or signature files end up in
                // the classes directories.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path f = out.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // A regex over the raw text, not an XML parse: the first package="..." anywhere wins, e.g.
        // <manifest package="a.b"> gives a.b. A manifest without one aborts the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Group 3 captures the tag name of the wrapped element, and the back-reference makes the lazy
     * body stop at that tag's first closing tag. Example: <aapt:attr
     * name="android:drawable"><vector ...>...</vector></aapt:attr> gives group 1 android:drawable
     * and group 2 the whole vector element.
     */
    static final Pattern AAPT_ATTR = Pattern.compile(
            "<aapt:attr name=\"([^\"]+)\">\\s*(<(\\w[\\w.]*)[\\s\\S]*?</\\3>)\\s*</aapt:attr>");

    /** What aapt v1 rejects in these AARs, rewritten into what it takes. */
    static void rewriteLibraryRes(Path res, Path out) throws IOException {
        copyTree(res, out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(out)) {
            // The list is collected before any inline file is written, so files created below are
            // not rescanned by this loop.
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // The counter runs across all files of one call and the file name is used as a prefix. So
        // if two inline elements were moved earlier in the call, the first one in foo.xml becomes
        // foo_inline_2.
        int inline = 0;
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String text = Files.readString(f), orig = text;
            if (dir.startsWith("values")) {
                // Both the self-closing and the empty-element form of <id name="x"> become <item
                // type="id" name="x"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The format attribute is dropped from attr elements that name an android:
                // attribute, whether format comes before or after name.
                text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            } else {
                // Every "@id/ reference in a non-values file becomes "@+id/, so each referenced id
                // is also declared by the file that uses it.
                text = text.replace("\"@id/", "\"@+id/");
                // aapt2's inline resources: move each to a file of its own and point at it.
                Matcher m = AAPT_ATTR.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String attr = m.group(1), body = m.group(2);
                    String name = f.getFileName().toString().replace(".xml", "") + "_inline_" + (inline++);
                    // The type comes from the directory name up to the first dash, e.g.
                    // drawable-v21 gives drawable.
                    String type = dir.split("-")[0];
                    // A body that starts with <objectAnimator, or one that starts with <set under
                    // an attr whose name contains animation, goes to animator/ instead of the
                    // file's own directory.
                    if (body.startsWith("<objectAnimator") || body.startsWith("<set") && attr.contains("animation")) type = "animator";
                    Path own = out.resolve(type.equals("animator") ? "animator" : dir).resolve(name + ".xml");
                    Files.createDirectories(own.getParent());
                    String ns = "xmlns:android=\"http://schemas.android.com/apk/res/android\"";
                    // The moved element is now the root of its own file, so the android namespace
                    // is declared on its first tag.
                    String head = body.replaceFirst("^<(\\w[\\w.]*)", "<$1 " + ns);
                    Files.writeString(own, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + head + "\n");
                    // The inline element is cut out and a marker comment naming the attr is left
                    // in its place; the reference is added only in the second pass, after this
                    // file has been written.
                    m.appendReplacement(sb, "");
                    sb.append("<!--" + attr + "-->");
                    String ref = attr + "=\"@" + (type.equals("animator") ? "animator" : type) + "/" + name + "\"";
                    // Each entry holds the file path, the attr name and the ready attribute text,
                    // e.g. android:drawable="@drawable/foo_inline_0".
                    pending.add(new String[]{f.toString(), attr, ref});
                }
                m.appendTail(sb);
                text = sb.toString();
            }
            // Files with no change are not rewritten.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
        // Put each moved attribute back onto its parent element as a reference.
        for (String[] pend : pending) {
            Path f = Paths.get(pend[0]);
            String text = Files.readString(f);
            // Takes the last '>' before the marker and the '<' that opens that tag; the reference
            // is then inserted just before the tag's '>'.
            int mark = text.indexOf("<!--" + pend[1] + "-->");
            int open = text.lastIndexOf('<', text.lastIndexOf('>', mark));
            int close = text.indexOf('>', open);
            // For a self-closing tag, the insertion point moves back by one so the attribute goes
            // before the '/' of '/>'.
            if (text.charAt(close - 1) == '/') close--;
            text = text.substring(0, close) + " " + pend[2] + text.substring(close);
            // Only the first matching marker is removed; two markers for the same attr in one file
            // are consumed in pending order, each pass taking the first one still left.
            text = text.replaceFirst(Pattern.quote("<!--" + pend[1] + "-->"), "");
            Files.writeString(f, text);
        }
        // pending is static, so it is cleared to let the next AAR's call start empty.
        pending.clear();
    }

    /**
     * Shared by the two passes of rewriteLibraryRes; each entry is file path, attr name, attribute
     * text.
     */
    static final List<String[]> pending = new ArrayList<>();

    // ---- pins ----

    /** type -> name -> id, from the committed R classes (names as R spells them). */
    static Map<String, Map<String, Integer>> committedIds() throws IOException {
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        // Any nested class header other than R switches the current type, e.g. class attr { makes
        // the following fields attr ids.
        Pattern cls = Pattern.compile("class (\\w+) \\{");
        // Only fields given a value on the same line count here; a field declared without a value
        // is taken from a later line that matches late.
        Pattern field = Pattern.compile("public static final int (\\w+)\\s*(?:=\\s*(0x[0-9a-fA-F]+|\\d+))?;");
        Pattern late = Pattern.compile("^\\s*(\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (String r : APP_R) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(r))) {
                Matcher c = cls.matcher(line);
                // Lines before the first nested class, and all styleable fields, are ignored.
                if (c.find() && !c.group(1).equals("R")) { type = c.group(1); continue; }
                if (type == null || type.equals("styleable")) continue;
                Matcher f = field.matcher(line), l = late.matcher(line);
                String name = null, value = null;
                if (f.find() && f.group(2) != null) { name = f.group(1); value = f.group(2); }
                else if (l.find()) { name = l.group(1); value = l.group(2); }
                if (name == null) continue;
                // Hex is parsed unsigned, so 0x7f040003 fits an int as a negative-free bit
                // pattern; decimal goes through the signed parser.
                int id = value.startsWith("0x") ? Integer.parseUnsignedInt(value.substring(2), 16) : Integer.parseInt(value);
                Integer old = ids.computeIfAbsent(type, k -> new TreeMap<>()).put(name, id);
                // The Integer old is unboxed for the comparison, so equal ids found twice pass and
                // only differing ids abort.
                if (old != null && old != id) throw new IllegalStateException(type + "/" + name + " has two ids");
            }
        }
        return ids;
    }

    /** type -> real names of what the app's res defines. */
    static Map<String, Set<String>> defined(Path res) throws IOException {
        Map<String, Set<String>> def = new TreeMap<>();
        Pattern value = Pattern.compile("<(color|dimen|string|style|attr|bool|integer|array|string-array|integer-array|declare-styleable|item)\\s[^>]*?name=\"([^\"]+)\"[^>]*?>");
        Pattern itemType = Pattern.compile("type=\"(\\w+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)|<(?:enum|flag)\\s[^>]*?name=\"(\\w+)\"");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // The type is the directory name up to the first dash, e.g. layout-land gives layout.
            String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
            String file = f.getFileName().toString();
            if (!type.equals("values")) {
                // Every file outside values defines a resource named by its file name up to the
                // first dot, e.g. icon.9.png gives icon.
                def.computeIfAbsent(type, k -> new TreeSet<>()).add(file.substring(0, file.indexOf('.')));
            }
            // Ids are taken from every XML file, values included, as @+id/ names and as enum or
            // flag names.
            if (file.endsWith(".xml")) { // ids: made with @+id, or by an enum or flag of an attr
                Matcher m = newId.matcher(Files.readString(f));
                while (m.find()) def.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(m.group(1) != null ? 1 : 2));
            }
            if (!type.equals("values")) continue;
            // A public.xml holds pins, not definitions, so it is not counted.
            if (file.equals("public.xml")) continue;
            Matcher m = value.matcher(Files.readString(f));
            while (m.find()) {
                String tag = m.group(1), name = m.group(2);
                if (tag.equals("item")) {
                    Matcher t = itemType.matcher(m.group(0));
                    // An item without a type attribute sits inside a style or array and defines
                    // nothing on its own.
                    if (!t.find()) continue; // an item inside a style or array
                    tag = t.group(1);
                }
                // string-array and integer-array are both counted as array.
                if (tag.endsWith("array")) tag = "array";
                if (tag.equals("declare-styleable")) continue;
                // android: attrs are framework attrs the app only references, so they are never
                // pinned.
                if (tag.equals("attr") && name.startsWith("android:")) continue;
                def.computeIfAbsent(tag, k -> new TreeSet<>()).add(name);
            }
        }
        return def;
    }

    /** Pins what the app or a library defines under a name the committed R classes hold. */
    static void writePublic(Path appRes, List<Path> resDirs) throws IOException {
        Map<String, Map<String, Integer>> ids = committedIds();
        Map<String, Set<String>> def = new TreeMap<>();
        // Definitions from the app and from every rewritten library directory are merged by type.
        for (Path dir : resDirs) defined(dir).forEach((type, names) -> def.computeIfAbsent(type, k -> new TreeSet<>()).addAll(names));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Set<String>> e : def.entrySet()) {
            Map<String, Integer> known = ids.getOrDefault(e.getKey(), Map.of());
            for (String name : e.getValue()) {
                // R spells dots as underscores, so style Theme.App is looked up as Theme_App,
                // while public.xml keeps the real name.
                Integer id = known.get(name.replace('.', '_'));
                if (id == null) continue;
                // Pinned under aapt's type: a committed attr 0x7f040003 is written as 0x7f010003
                // and moved back to 0x04 in the apk.
                id = swap(id);
                // An id is also declared as an item, so every pinned id exists even when the res
                // only references it.
                if (e.getKey().equals("id")) xml.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", e.getKey(), name, id));
            }
        }
        Files.writeString(appRes.resolve("values/public.xml"), xml.append("</resources>\n").toString());
    }

    static int withType(int id, int type) {
        // Replaces bits 16 to 23, e.g. withType(0x7f040003, 0x01) is 0x7f010003.
        return (id & 0xff00ffff) | (type << 16);
    }

    /** 0x7f01xxxx <-> 0x7f04xxxx */
    static int swap(int id) {
        // Only ids of package 0x7f change; framework ids pass unchanged.
        if (id >>> 24 != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // The swap is its own inverse: swap(swap(x)) == x for every int.
        return t == ATTR_AAPT ? withType(id, ATTR_R) : t == ATTR_R ? withType(id, ATTR_AAPT) : id;
    }

    // ---- the type swap in the compiled apk ----

    static void swapAttrTypeInApk(Path apk) throws IOException {
        // Entries are rewritten into a sibling file that replaces the apk once the zip is closed
        // at the end of the try.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) swapTable(data);
                else if (e.getName().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) swapXml(data);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs size, compressed size and CRC before a STORED entry is
                // written; for compressed entries it computes them itself.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The buffer wraps the array, so every put below changes the entry data in place.
     */
    static ByteBuffer le(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    static void swapRef(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void swapValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, pos + 4);
    }

    static void swapTable(byte[] data) {
        ByteBuffer b = le(data);
        // The walk starts after the header, whose size is at bytes 2 to 3, and stops at the total
        // size read from bytes 4 to 7.
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, size);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg, int pkgSize) {
        // The offset read at byte 268 of this chunk leads to a string pool whose offset array
        // follows its own header.
        int typeStrings = pkg + b.getInt(pkg + 268);
        // type names: swap the string offsets of entries 0 and 3 (type ids 1 and 4)
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        int offsets = typeStrings + poolHeader;
        // The offsets at index 0 and 3 belong to type ids 1 and 4; exchanging them makes each
        // type's name follow its new id.
        int aaptTypeNameOffset = b.getInt(offsets + 4 * (ATTR_AAPT - 1)), rTypeNameOffset = b.getInt(offsets + 4 * (ATTR_R - 1));
        b.putInt(offsets + 4 * (ATTR_AAPT - 1), rTypeNameOffset);
        b.putInt(offsets + 4 * (ATTR_R - 1), aaptTypeNameOffset);
        // Walks the chunks after the package header up to the end of this package.
        int pos = pkg + (b.getShort(pkg + 2) & 0xffff), end = pkg + pkgSize;
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                // Both chunk kinds carry the type id in byte 8, and it is swapped the same way as
                // in swap.
                int id = b.get(pos + 8) & 0xff;
                b.put(pos + 8, (byte) (id == ATTR_AAPT ? ATTR_R : id == ATTR_R ? ATTR_AAPT : id));
            }
            if (type == 0x0201) {
                // count entry offsets follow the chunk header; each offset is relative to the
                // entries start read at byte 16.
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    // An offset of -1 means no entry for that index, so it is skipped.
                    int off = b.getInt(pos + header + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off;
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // With flag bit 1 set, the entry holds a reference at +8 and a count at +12,
                    // followed by count records of 12 bytes: a 4-byte id, then a value. Otherwise
                    // a single value follows the entry header.
                    if ((flags & 0x0001) != 0) {
                        swapRef(b, e + 8);
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                            swapRef(b, m);
                            swapValue(b, m + 4);
                        }
                    } else {
                        swapValue(b, e + esize);
                    }
                }
            }
            pos += size;
        }
    }

    static void swapXml(byte[] data) {
        ByteBuffer b = le(data);
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // For this chunk, every 4-byte word of its body is treated as an id and swapped.
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) swapRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + header;
                // Attributes start at start bytes after the extension, each asize bytes long; the
                // value of each sits 12 bytes into it.
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * asize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    // ---- library R classes ----

    /** "type name" -> "int value" or "int[] {...}" from aapt's R.txt, with the attr type moved back. */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> s = new HashMap<>();
        Pattern hex = Pattern.compile("0x[0-9a-fA-F]{8}");
        for (String line : Files.readAllLines(rtxt)) {
            // A line such as "int attr foo 0x7f010003" splits into kind, type, name and value; an
            // int[] value stays whole as "{ ... }".
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // Every 8-digit hex number in the value is swapped, e.g. 0x7f010003 becomes
            // 0x7f040003, array elements included.
            Matcher m = hex.matcher(p[3]);
            StringBuilder v = new StringBuilder();
            while (m.find()) m.appendReplacement(v, String.format("0x%08x", swap(Integer.parseUnsignedInt(m.group().substring(2), 16))));
            m.appendTail(v);
            // Keyed "type name", the same key writeLibraryR builds from a library's own R.txt.
            s.put(p[1] + " " + p[2], v.toString());
        }
        return s;
    }

    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> symbols, Path out) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // what the merged table lacks (an older dependency's name) keeps the library's placeholder
            String value = symbols.getOrDefault(p[1] + " " + p[2], p[3]);
            byType.computeIfAbsent(p[1], k -> new ArrayList<>())
                    .add("        public static " + (p[0].equals("int[]") ? "int[] " : "int ") + p[2] + " = " + value + ";");
        }
        // Types come out in sorted order; fields within a type keep their R.txt order.
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            java.append("    public static final class ").append(e.getKey()).append(" {\n");
            for (String f : e.getValue()) java.append(f).append('\n');
            java.append("    }\n");
        }
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.append("}\n").toString());
    }

    // ---- files ----

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                // The relative path is resolved as a string, so from and to may lie on different
                // file systems.
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
