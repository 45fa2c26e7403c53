package a2;

import java.util.ArrayList;
import java.util.Random;

public class FileSystemTest {
    private final Random rand;
    private final char[] letters;
    private final ArrayList<String> files;

    public FileSystemTest() {
        this.rand = new Random();
        this.letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        this.files = new ArrayList<String>();
    }

    private String getName() {
        int length = rand.nextInt(5) + 5;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(letters[rand.nextInt(letters.length)]);
        }
        String s = sb.toString();
        // Recursion retries until a name not already in the list is found, keeping names unique.
        if (!files.contains(s))
            return s;
        else
            return getName();
    }

    private Operation createFile() {
        String s = getName();
        // New files go to the front as the most recently used.
        files.add(0, s);
        return new Operation(Command.CREATE, s);
    }

    // Picks an index biased towards the front of the list (most recently used files)
    private int getRandomIndex() {
        final double ALPHA = 0.1;
        final double BETA = 0.95;
        int i = 0;
        double p = ALPHA;
        // Each step stops with probability p, which shrinks by 0.95 per index, so early indices
        // dominate.
        while (i < files.size() && rand.nextDouble() > p) {
            p *= BETA;
            ++i;
        }
        // Running past the end clamps to the last index; with an empty list this yields -1.
        if (i >= files.size())
            i = files.size() - 1;
        return i;
    }

    private Operation destroyFile() {
        // Also guarded because getRandomIndex returns -1 on an empty list.
        if (files.size() == 0)
            throw new Error("No files to destroy");
        int i = getRandomIndex();
        String s = files.get(i);
        files.remove(i);
        return new Operation(Command.DELETE, s);
    }

    private Operation accessFile() {
        if (files.size() == 0)
            throw new Error("No files to access");
        int i = getRandomIndex();
        String s = files.get(i);
        // Moving the accessed name to index 0 keeps the list ordered by recency, which
        // getRandomIndex's front bias relies on.
        files.remove(i);
        files.add(0, s);
        return new Operation(Command.ACCESS, s);
    }

    // Creation becomes less likely as the number of files grows
    public Operation nextOperation() {
        final double LAMBDA = 0.01;
        // Creation probability is 2^(-n/100): 1.0 with no files, 0.5 at 100 files, 0.25 at 200.
        if (rand.nextDouble() <= Math.pow(2.0, -files.size() * LAMBDA)) {
            return createFile();
        }
        else if (rand.nextInt(10) == 0) {
            return destroyFile();
        }
        else {
            return accessFile();
        }
    }

}
