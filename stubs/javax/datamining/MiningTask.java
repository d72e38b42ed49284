// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The kinds of mining task.
 */
public final class MiningTask extends Enum {

	public static final MiningTask importTask = new MiningTask("importTask");

	private MiningTask(String iName) {
		super(iName);
	}
}
