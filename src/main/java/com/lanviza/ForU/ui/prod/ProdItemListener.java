/*
 * Callbacks from the product list: a general action and the selection of one product.
 */
package com.lanviza.ForU.ui.prod;

import com.lanviza.ForU.model.beans.prod.ProdInfo;

public interface ProdItemListener {

	void onAction();

	void onProdSelected(ProdInfo prod);
	
}
