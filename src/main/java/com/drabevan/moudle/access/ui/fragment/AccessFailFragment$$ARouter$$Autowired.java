/*
 * Copies launch arguments into an AccessFailFragment: the int under "extra_data" goes to errorCode
 * and the string under "extra_message" goes to errorMessage. Each key falls back to the field's
 * current value when absent.
 */
package com.drabevan.moudle.access.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessFailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessFailFragment substitute = (AccessFailFragment)target;
    // getArguments() is dereferenced without a check, so the fragment must have arguments when
    // inject runs.
    substitute.errorCode = substitute.getArguments().getInt("extra_data", substitute.errorCode);
    substitute.errorMessage = substitute.getArguments().getString("extra_message", substitute.errorMessage);
  }
}
