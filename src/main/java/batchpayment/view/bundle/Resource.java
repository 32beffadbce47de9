package batchpayment.view.bundle;

import java.util.ListResourceBundle;

/**
 * 
 * Пакет(resource bundle) Resource
 *
 */
public class Resource extends ListResourceBundle {

	/** Массив ключ/значение */
	private static final Object[][] contents = {
			{ "null", "null" },
	};

	/**
	 * Процедура Contents
	 *
	 * {@inheritDoc}
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle loads these pairs into its lookup once; null keys or values throw.
		return contents;
	}
}
