/*
 * Robolectric tests of LoginActivity against a StandInServer. They cover the password form's
 * checks and toasts, keeping the user after login, surviving a rotation, and resetting a password
 * with an SMS code. Each test starts the app fresh in startApp, and login opens the screen through
 * startScreen so its bindings have run. Server-side effects are read from the server's tokens,
 * smsCodes and stored users.
 */
package com.syririx.login

import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.syririx.dynamicpage.activity.HomeActivity
import com.syririx.login.activity.LoginActivity
import com.syririx.tongguan.R
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = StandInServer()

    @Before
    fun startApp() = startTheApp(server)

    @After
    fun stopServer() = server.shutdown()

    private fun login() = startScreen(LoginActivity::class.java)

    @Test
    fun passwordLoginChecksTheFormThenStoresTheUserAndOpensTheHome() {
        val activity = login()
        val form = activity.getLoginCenterBinding()
        val submit = activity.mDataBind.tvSubmit
        assertEquals(View.VISIBLE, form.llAgreement.visibility)
        (form.tvAgreement.text as Spanned).getSpans(0, 1, ClickableSpan::class.java)[0].onClick(form.tvAgreement)
        // The page's URL is built from MyUrl.server and passed in the "myUrl" extra.
        assertEquals("${MyUrl.server}/pages/privacy.html", nextStartedActivity(activity, 20)?.getStringExtra("myUrl"))
        submit.performClick()
        // With an empty form, the missing phone is reported first.
        assertEquals(activity.getString(R.string.login_phone_not_null), ShadowToast.getTextOfLatestToast())
        form.tvPhone.setText("13800000001")
        form.tvPassword.setText("654321")
        // the eye shows the password as text, then hides it again; both keep the text class
        form.showPassword.performClick()
        // Both states keep TYPE_CLASS_TEXT and only switch the variation between visible and
        // hidden password.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, form.tvPassword.inputType)
        form.showPassword.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, form.tvPassword.inputType)
        submit.performClick()
        // With phone and password filled but the agreement unaccepted, submit is refused with the
        // agreement toast.
        assertEquals(activity.getString(R.string.login_agreement), ShadowToast.getTextOfLatestToast())
        // Tapping the agreement row accepts it.
        form.llAgreement.performClick()
        submit.performClick()
        // A wrong password opens no screen, and the server's message is shown as a toast.
        assertNull(nextStartedActivity(activity, 40))
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())

        form.tvPassword.setText("123456")
        submit.performClick()
        assertEquals(HomeActivity::class.java.name, nextStartedActivity(activity, 60)?.component?.className)
        // The server maps each token it issued to the phone, so the stored token must belong to
        // this account.
        assertEquals("13800000001", server.tokens[LoginManager.getToken()])
        LoginManager.setUserInfo(null)
        // After the in-memory user is set to null, getUserInfo still returns the user's name, so
        // the user was kept beyond that value.
        assertEquals("张同学", LoginManager.getUserInfo()?.name)
        // the phone is remembered for the next login
        LoginManager.oldPhone = ""
        assertEquals("13800000001", login().getLoginCenterBinding().tvPhone.text.toString())
    }

    @Test
    fun theLoginScreenTurnedToLandscapeStaysOpen() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val portrait = controller.get()
        RuntimeEnvironment.setQualifiers("+land")
        // The "+land" qualifier makes the emulated device landscape, and configurationChange
        // recreates the activity as the system would.
        controller.configurationChange()
        // the instance destroyed for the new configuration is not finished: that would close the new one
        assertFalse(portrait.isFinishing)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun resetPasswordWithTheSmsCodeThenLogsInWithTheNewPassword() {
        val activity = login()
        activity.getLoginCenterBinding().tvReset.performClick()
        val reset = activity.getResetPasswordBinding()
        val submit = activity.mDataBind.tvSubmit
        // Tapping reset switches the form, and the submit button's text changes with it.
        assertEquals(activity.getString(R.string.login_reset_password), submit.text.toString())
        reset.tvPhone.setText("13800000002")
        reset.sendCode.performClick()
        // The result is ignored. The call only lets the app run while the code is sent.
        nextStartedActivity(activity, 20)
        // The send button stays disabled after a code has been sent.
        assertFalse(reset.sendCode.isEnabled)
        val code = server.smsCodes.getValue("13800000002")
        // The code is shifted by one and wrapped to six digits, so it always differs from the real
        // one. For example, 000123 becomes 000124 and 999999 becomes 000000.
        reset.tvCode.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        reset.tvPassword.setText("newpass1")
        submit.performClick()
        assertNull(nextStartedActivity(activity, 40))
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())

        // With the correct code and the password still filled in, the reset succeeds and logs in.
        reset.tvCode.setText(code)
        submit.performClick()
        assertEquals(HomeActivity::class.java.name, nextStartedActivity(activity, 60)?.component?.className)
        assertEquals("13800000002", server.tokens[LoginManager.getToken()])
        // The server stores the new password for the account.
        assertEquals("newpass1", server.data.users.first { it.mobile == "13800000002" }.passwd)
    }
}
