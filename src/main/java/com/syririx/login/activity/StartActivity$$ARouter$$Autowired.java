package com.syririx.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velnolix.common.service.ILiveProvider;

/**
 * Fills StartActivity's @Autowired fields; ARouter finds it by this name when the activity calls
 * inject(this).
 */
public class StartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException for any other type.
    StartActivity substitute = (StartActivity)target;
    // Left null when no service is registered under "/live/service".
    substitute.liveProvider = (ILiveProvider)ARouter.getInstance().build("/live/service").navigation();
  }
}
