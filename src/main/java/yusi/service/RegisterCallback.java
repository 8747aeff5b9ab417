/*
 * Registration callback that holds an OpenService reference and ignores the registration id it
 * receives.
 */
package yusi.service;

import com.umeng.message.IUmengRegisterCallback;

  class RegisterCallback implements IUmengRegisterCallback {

	final  OpenService service;

	RegisterCallback(final OpenService service) {
		this.service = service;
	}

	@Override
	public void onRegistered(String registrationId) {
	}

}
