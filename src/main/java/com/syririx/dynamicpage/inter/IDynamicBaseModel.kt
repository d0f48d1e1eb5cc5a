/*
 * Extends the common base model contract without adding any members.
 */
package com.syririx.dynamicpage.inter

import com.velnolix.common.activity.mvp.IBaseModel

interface IDynamicBaseModel : IBaseModel {

}
