package unnamed;

public class UnmatchedBranchException extends RuntimeException {
}
