/*
 * Gives each presenter its own state machine plus name-based shortcuts: whenEnter adds an enter
 * listener to an existing state, and emit fires an existing signal.
 */
package com.dorlelor.corelib.presenter;

import com.dorlelor.corelib.state.LSignal;
import com.dorlelor.corelib.state.LState;
import com.dorlelor.corelib.state.LStateMachine;

public abstract class StateMachinePresenter {

    public final LStateMachine machine = new LStateMachine();

    public final LStateMachine getMachine() {
        return machine;
    }

    public void whenEnter(String stateName, LState.LStateListener listener) {
        LState state = getMachine().getState(stateName);
        if (state == null){
            throw new IllegalArgumentException("There is no state named "+stateName);
        }
        state.entered(listener);
    }

    /**
     * Goes through the machine's emit, so the signal is ignored while the machine is unstarted,
     * paused or has no transition for it.
     */
    public void emit(String signalName) {
        LSignal signal = getMachine().getSignal(signalName);
        if (signal == null){
            throw new IllegalArgumentException("There is no state named "+signalName);
        }
        signal.emit();
    }


}
