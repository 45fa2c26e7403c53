/*
 * Lists the three actions an Operation can record against a file name.
 */
package a2;

public enum Command {
    CREATE,
    DELETE,
    ACCESS
}
