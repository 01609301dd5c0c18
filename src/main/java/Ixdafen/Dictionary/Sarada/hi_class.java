package Ixdafen.Dictionary.Sarada;

/**
 * One word in the history list; it holds the same name and tick as a favourite.
 */
public class hi_class extends bk_class {

	public hi_class(String name, boolean selected) {
		super(name, selected);
	}

}
