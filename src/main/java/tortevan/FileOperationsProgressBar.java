package tortevan;

/**
 * The progress display of a save or load. FileOperations only keeps a field of this type.
 */
public class FileOperationsProgressBar
{
}
