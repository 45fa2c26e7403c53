/*
 * Holds one immutable step: a Command paired with the file name it acts on.
 */
package a2;

public class Operation {
    private final Command command;
    private final String fileName;

    public Operation(Command command, String name) {
        this.command = command;
        this.fileName = name;
    }

    public Command command() {
        return command;
    }

    public String fileName() {
        return fileName;
    }

    @Override
    public String toString() {
        // Yields text such as "CREATE abcde", using the enum constant's name.
        return command + " " + fileName;
    }
}
