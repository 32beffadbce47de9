/*
 * Supplies English user messages for batch-saving and voucher outcomes, keyed by message codes,
 * through the standard ListResourceBundle lookup that resolves getString calls against the static
 * key/value table.
 */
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
			{ "MSG.818", "Batch saved successfully." },
			{ "MSG.1151", "The batch could not be saved." },
			{ "MSG.1113", "Error while sending the batch to the workflow." },
			{ "MSG.1114", "Bank payment vouchers generated successfully." },
			{ "MSG.1115", "No bank payment voucher was generated: no account in the batch has an instrument amount." },
	};

	/**
	 * Процедура Contents
	 *
	 * {@inheritDoc}
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared array itself, which ListResourceBundle loads into its lookup map on
		// first use; a null key or value there throws NullPointerException.
		return contents;
	}
}
