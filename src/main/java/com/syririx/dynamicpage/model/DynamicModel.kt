/*
 * Generic dynamic-page model with inherited behaviour, bound to the general presenter contract.
 */
package com.syririx.dynamicpage.model

import com.velnolix.dynamicannotations.Model
import com.syririx.dynamicpage.inter.DynamicContract

@Model
class DynamicModel : DynamicBaseModel<DynamicContract.IPresenter>(), DynamicContract.IModel {

}
