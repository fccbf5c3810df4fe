/*
 * Build step of the libs module, run as a source-file program by exec-maven-plugin.
 *
 * Maven resolves AARs but puts none on a class path, and Debian's aapt links resources but knows
 * nothing of Maven. This step joins the two:
 * - the classes of every runtime AAR (classes.jar and libs/*.jar) go to target/classes, those of
 *   the test-only AARs to target/test-classes;
 * - each AAR's res/ is copied, with the aapt2-only syntax that aapt 10 rejects rewritten;
 * - aapt links the app's manifest, src/main/res and src/main/assets with those resources into
 *   target/resources.ap_ (the APK Robolectric loads) and writes the app's R and R.txt;
 * - each library package gets an R holding the fields of its own R.txt with the app's ids;
 * - the R sources are compiled into target/classes.
 *
 * Arguments: the module's target folder, the app's src/main folder, the framework-res.apk.
 */

import javax.tools.ToolProvider;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidLibs {

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path main = Paths.get(args[1]);
        String framework = args[2];
        List<String> runtime = paths(target.resolve("aar-runtime.txt"));
        List<String> test = paths(target.resolve("aar-test.txt"));
        test.removeAll(runtime);

        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aar-res");
        Path rSrc = target.resolve("r-src");
        List<String> resDirs = new ArrayList<>();
        Map<String, String> libraryRTxt = new LinkedHashMap<>();
        for (String aar : runtime) {
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path res = resRoot.resolve(name);
            String pkg = unpack(Paths.get(aar), classes, res);
            if (Files.isDirectory(res.resolve("res"))) {
                resDirs.add(res.resolve("res").toString());
            }
            Path rTxt = res.resolve("R.txt");
            if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                libraryRTxt.putIfAbsent(pkg, rTxt.toString());
            }
        }
        for (String aar : test) {
            unpack(Paths.get(aar), testClasses, null);
        }

        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-S", main.resolve("res").toString()));
        for (String dir : resDirs) {
            aapt.add("-S");
            aapt.add(dir);
        }
        if (Files.isDirectory(main.resolve("assets"))) {
            aapt.add("-A");
            aapt.add(main.resolve("assets").toString());
        }
        aapt.addAll(List.of("-J", rSrc.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            ids.put(parts[1] + " " + parts[2], line);
        }
        for (Map.Entry<String, String> library : libraryRTxt.entrySet()) {
            if (library.getKey().equals("com.cyvavia")) {
                continue;
            }
            writeR(library.getKey(), Paths.get(library.getValue()), ids, rSrc);
        }

        List<String> sources;
        try (Stream<Path> walk = Files.walk(rSrc)) {
            sources = walk.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        javac.addAll(sources);
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac failed on the R classes");
        }
    }

    /** The class path that dependency:build-classpath wrote, one entry per AAR. */
    private static List<String> paths(Path file) throws IOException {
        if (!Files.exists(file)) {
            return new ArrayList<>();
        }
        String text = Files.readString(file).trim();
        List<String> list = new ArrayList<>();
        for (String entry : text.split(File.pathSeparator)) {
            if (entry.endsWith(".aar")) {
                list.add(entry);
            }
        }
        return list;
    }

    /** Extracts an AAR's classes into classes, and its res/ and R.txt into res; returns its package. */
    private static String unpack(Path aar, Path classes, Path res) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        extractJar(in, classes);
                    }
                } else if (res != null && (name.startsWith("res/") || name.equals("R.txt"))) {
                    Path out = res.resolve(name);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    if (name.endsWith(".xml")) {
                        data = rewrite(name, new String(data, "UTF-8")).getBytes("UTF-8");
                    }
                    Files.write(out, data);
                } else if (name.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(entry).readAllBytes(), "UTF-8"));
                    if (m.find()) {
                        pkg = m.group(1);
                    }
                }
            }
        }
        return pkg;
    }

    private static void extractJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            if (entry.isDirectory() || entry.getName().equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Path out = classes.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the aapt2 syntax of library resources into what aapt 10 accepts. */
    private static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
        } else {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /** Writes a library package's R with the fields of its R.txt and the app's values. */
    private static void writeR(String pkg, Path rTxt, Map<String, String> ids, Path rSrc) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            String app = ids.get(parts[1] + " " + parts[2]);
            if (app == null) {
                continue;
            }
            String[] appParts = app.split(" ", 4);
            String value = appParts[0].equals("int[]") ? "new int[] " + appParts[3] : appParts[3];
            types.computeIfAbsent(parts[1], t -> new StringBuilder())
                    .append("    public static ").append(appParts[0]).append(' ').append(parts[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n")
                    .append(type.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path out = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java);
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
