/*
 * Reads the exclusion list, wipes the old output tree, then walks src/main/java and stubs in that
 * order and links every .java or .kt file into the output under the same relative path. deleteTree
 * must run before linking, because links cannot be made over files left from an earlier run.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The build set: every source under src/main/java and stubs/, less the first-commit sources that
 * build-excluded.txt keeps out (one path a line, relative to src/main/java; '#' starts a comment).
 * Links the kept files into TARGETDIR/build-src, which kotlinc and javac compile.
 * Run as a JDK single-file program:  java tools/BuildSet.java BASEDIR TARGETDIR
 */
public class BuildSet {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get(args[0]).toAbsolutePath().normalize();
    Path out = Paths.get(args[1]).toAbsolutePath().normalize().resolve("build-src");
    Set<String> excluded = new HashSet<>();
    for (String line : Files.readAllLines(base.resolve("build-excluded.txt"))) {
      // Drops everything from the first '#' on, so "a/B.java # old" becomes "a/B.java"; blank
      // lines give nothing.
      String l = line.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    deleteTree(out);
    int kept = 0;
    for (String root : List.of("src/main/java", "stubs")) {
      Path dir = base.resolve(root);
      if (!Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(dir)) {
        files = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
            .collect(Collectors.toList());
      }
      for (Path f : files) {
        // Backslashes become slashes so the list matches on Windows too.
        String rel = dir.relativize(f).toString().replace('\\', '/');
        // Only src/main/java is filtered; a stub at the same path is still linked.
        if (root.equals("src/main/java") && excluded.contains(rel)) continue;
        Path dst = out.resolve(rel);
        // A stub that shadows a kept source fails here rather than one silently winning.
        if (Files.exists(dst)) throw new IllegalStateException("two copies of " + rel);
        Files.createDirectories(dst.getParent());
        Files.createSymbolicLink(dst, f);
        kept++;
      }
    }
    // Counts list entries, not files actually skipped.
    System.out.printf("BuildSet: %d sources in the build, %d first-commit sources kept out%n", kept, excluded.size());
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their folders; walk does not follow links, so only
      // links go, never their targets.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
