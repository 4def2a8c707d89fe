/*
 * Holds one state of an LStateMachine: its outgoing transitions keyed by signal, and three
 * listener lists. The machine looks up the next state with getNextState, then calls preformExit,
 * preformEnter and preformRefresh on the states involved. Each of these runs its listeners in the
 * order they were added and passes along the triggering signal.
 */
package com.dorlelor.corelib.state;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LState  {


    public final String name;
    public final LStateMachine machine;

    public final List<LStateListener> exitListenerList = new LinkedList<>();
    public final List<LStateListener> enterListenerList = new LinkedList<>();

    public final List<LStateListener> refreshListenerList = new LinkedList<>();


    //LSignal -> LState
    public final Map<LSignal,LState> transitionMap = new ConcurrentHashMap<>();

    public LState(String name, LStateMachine machine) {
        this.name = name;
        this.machine = machine;
    }


    /**
     * Both checks compare against this state's machine, so linking a state or signal of another
     * machine throws RuntimeException.
     */
    public LState addTransition(LSignal signal, LState nextState){
        //check param
        assertState(nextState,this.machine);
        LSignal.assertSignal(signal,this.machine);
        transitionMap.put(signal,nextState);
        return this;
    }



    /**
     * Creates the signal and the target state on the machine when they do not exist yet, so
     * transitions can be declared before the states are otherwise set up.
     */
    public LState addTransition(String signalName, String nextStateName){
        LSignal signal = machine.getSignal(signalName);
        if (signal == null) {
            signal = machine.createSignal(signalName);
        }
        LState nextState = machine.getState(nextStateName);
        if (nextState == null) {
            nextState = machine.createState(nextStateName);
        }
        addTransition(signal,nextState);
        return this;
    }


    public LState entered(LStateListener listener){
        enterListenerList.add(listener);
        return this;
    }

    public LState refreshed(LStateListener listener){
        refreshListenerList.add(listener);
        return this;
    }

    public static void assertState(LState state,LStateMachine machine){
        if ( state == null) throw new RuntimeException("state must not be null!");
        if (machine != null && state.machine != machine)
            throw new RuntimeException("state's machine(" + state.machine+") is not equal this("+machine+")");
    }


    /**
     * Returns null when this state has no transition for the signal, which makes the machine's
     * emit return false.
     */
    public LState getNextState(LSignal signal){
         return transitionMap.get(signal);
    }

    public void preformEnter(LSignal signal){
        for (LStateListener listener : enterListenerList) {
            listener.run(signal);
        }
    }


    public void preformExit(LSignal signal){
        for (LStateListener listener : exitListenerList) {
            listener.run(signal);
        }
    }

    public void preformRefresh(LSignal signal){
        for (LStateListener listener : refreshListenerList) {
            listener.run(signal);
        }
    }

    @FunctionalInterface
    public interface LStateListener{
        void run(LSignal signal);
    }

    @NonNull
    @Override
    public String toString() {
        return  "LState{" +
                "name='" + name + '\'' +
                '}';
    }
}
