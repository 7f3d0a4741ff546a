package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule

/**************************** 占位模块定义 *****************************/
class PlaceholderModule protected constructor() : InquireBaseModule(null)
