/*
 * Home-page model with all loading behaviour inherited, bound to the home presenter contract.
 */
package com.syririx.dynamicpage.model

import com.velnolix.dynamicannotations.Model
import com.syririx.dynamicpage.inter.DynamicHomeContract

@Model
class DynamicHomeModel : DynamicBaseModel<DynamicHomeContract.IPresenter>(), DynamicHomeContract.IModel {

}
