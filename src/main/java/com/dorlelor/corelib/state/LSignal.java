/*
 * Names a signal that belongs to one LStateMachine; emitting it asks that machine to follow the
 * current state's transition for it.
 */
package com.dorlelor.corelib.state;

import androidx.annotation.NonNull;

public class LSignal {

    public final String name;
    public final LStateMachine machine;

    public LSignal(String signal, LStateMachine machine){
        this.name = signal;
        this.machine = machine;
    }

    public void emit(){
        machine.emit(this);
    }


    /**
     * A null machine skips the ownership check, so only nullness is enforced.
     */
    public static void assertSignal(LSignal signal,LStateMachine machine){
        if (signal == null) throw new RuntimeException("signal must not be null!");
        if (machine != null && signal.machine != machine)
            throw new RuntimeException("signal's machine(" + signal.name+") is not equal this("+machine+")");
    }



    @NonNull
    @Override
    public String toString() {
        return  "LSignal{" +
                "name='" + name + '\'' +
                '}';
    }
}
