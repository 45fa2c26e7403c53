/*
 * Replays the operation stream from FileSystemTest against the test's own model to check three
 * properties: each operation names a file valid for its command, non-create commands mostly pick
 * recently used names, and creates outnumber deletes by a bounded margin. Each test builds a fresh
 * generator and runs RUN operations.
 */
package a2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;

import org.junit.Test;

/**
 * Runs 20,000 operations per test, keeping the test's own record of live names.
 */
public class FileSystemTestTest {
    private static final int RUN = 20000;

    @Test
    public void generatesValidOperations() {
        FileSystemTest fs = new FileSystemTest();
        HashSet<String> live = new HashSet<String>();
        EnumSet<Command> seen = EnumSet.noneOf(Command.class);
        for (int i = 0; i < RUN; i++) {
            Operation op = fs.nextOperation();
            String s = op.fileName();
            if (i == 0)
                assertEquals(Command.CREATE, op.command());
            // The string form must be the command, one space, then the file name.
            assertEquals(op.command() + " " + s, op.toString());
            if (op.command() == Command.CREATE) {
                assertTrue(s, s.matches("[a-zA-Z]{5,9}"));
                // The add returns false for a name already live, so re-creating a live name fails
                // here.
                assertTrue(s, live.add(s));
            } else if (op.command() == Command.DELETE) {
                assertTrue(s, live.remove(s));
            } else {
                assertTrue(s, live.contains(s));
            }
            seen.add(op.command());
        }
        // Every Command constant must appear at least once within the run.
        assertEquals(EnumSet.allOf(Command.class), seen);
    }

    @Test
    public void picksFavourRecentNames() {
        FileSystemTest fs = new FileSystemTest();
        ArrayList<String> recent = new ArrayList<String>();
        int picks = 0;
        int near = 0;
        for (int i = 0; i < RUN; i++) {
            Operation op = fs.nextOperation();
            String s = op.fileName();
            // Picks are counted only once the list holds at least 100 names, so being in the first
            // 20 means among the most recent fifth or less.
            if (op.command() != Command.CREATE && recent.size() >= 100) {
                picks++;
                if (recent.indexOf(s) < 20)
                    near++;
            }
            // Moves the name to the front, keeping the list most-recently-used first; deleted
            // names are not re-added.
            recent.remove(s);
            if (op.command() != Command.DELETE)
                recent.add(0, s);
        }
        // More than half of the counted picks must have been near.
        assertTrue(near + " of " + picks, near * 2 > picks);
    }

    @Test
    public void creationBalancesDeletion() {
        FileSystemTest fs = new FileSystemTest();
        int live = 0;
        for (int i = 0; i < RUN; i++) {
            Command c = fs.nextOperation().command();
            if (c == Command.CREATE)
                live++;
            else if (c == Command.DELETE)
                live--;
        }
        // Net creates minus deletes must end within 280 to 420; for example, 350 passes and 421
        // fails.
        assertTrue("" + live, live >= 280 && live <= 420);
    }
}
