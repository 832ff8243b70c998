package app.messages;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.models.IModelMomentMultiText;
import com.daltador.alive.models.MultiTextStep;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message row bound through the adapter shows the message's step. */
@RunWith(RobolectricTestRunner.class)
public class MultiTextMessageViewHolderTest {

    @Test
    public void aBoundMessageIsShown() {
        IModelMomentMultiText model = (IModelMomentMultiText) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IModelMomentMultiText.class}, (proxy, method, args) ->
                        method.getReturnType() == List.class ? new ArrayList<>()
                        : method.getReturnType() == MultiTextStep.class ? new MultiTextStep("Hello", "Ni hao")
                        : method.getReturnType() == EAudioState.class ? EAudioState.STOPPED
                        : method.getReturnType() == boolean.class ? false : null);
        MultiTextMessageViewHolder holder = new MultiTextMessageViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        holder.bindModel(model);
        assertEquals("Hello", ((TextView) holder.getView().findViewById(R.id.txtMessageText)).getText().toString());
    }
}
