package a2;

/**
 * Prints the next N generated operations, one per line (N from the first argument, 20 by default).
 */
public class Example {
    public static void main(String[] args) {
        // A non-numeric first argument throws NumberFormatException; zero or negative prints
        // nothing.
        int n = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        FileSystemTest test = new FileSystemTest();
        for (int i = 0; i < n; i++) {
            System.out.println(test.nextOperation());
        }
    }
}
