/*
 * Runs as a suspending block that receives an activity. If the activity is the settings screen it
 * finishes it; otherwise it reloads it unless restartFlag is set. create copies restartFlag into a
 * fresh block and stores the receiver in activity. invoke builds such a block and runs its body
 * immediately.
 */
package app.batch;

import bitpit.launcher.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsDismissContinuation extends SuspendingBlock implements Function2 {
    public Object activity;
    public final boolean restartFlag;

    /**
     * The 2 passed to the superclass matches the two arguments that invoke accepts.
     */
    public SettingsDismissContinuation(boolean restartFlag, Continuation continuation) {
        super(2, continuation);
        this.restartFlag = restartFlag;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure result before any activity work is done.
        CoroutineUtils.throwOnFailure(object);
        BaseActivity current = (BaseActivity)this.activity;
        if (current instanceof SettingsActivity) {
            current.finish();
        } else if (!this.restartFlag) {
            current.reload();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SettingsDismissContinuation settingsDismissContinuation = new SettingsDismissContinuation(this.restartFlag, continuation);
        settingsDismissContinuation.activity = object;
        return settingsDismissContinuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs on a new instance so the receiver is bound through create, not stored on this
        // block.
        SettingsDismissContinuation settingsDismissContinuation = (SettingsDismissContinuation)this.create((BaseActivity)object, (Continuation)object2);
        settingsDismissContinuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
