/*
 * Runs a signal-driven state machine. States and signals are created by name and cached, and
 * transitions are stored on each source state. setInitState links the built-in start state to the
 * initial state through START_SIGNAL, and start fires that signal. emit then moves currentState
 * along the current state's transition for each signal and runs the listeners on the caller's
 * thread.
 */
package com.dorlelor.corelib.state;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Objects;

public class LStateMachine {

    public final Map<String,LSignal> signalMap = new ConcurrentHashMap<>();
    public final Map<String,LState> stateMap = new ConcurrentHashMap<>();

    public final LSignal START_SIGNAL = new LSignal("start signal",this);
    public final LState startState = new LState("start state",this);

    public LState initState; //表示初始状态
    public LState currentState; //表示当前状态
    public boolean isPause = false; //代表当前状态机是否停止

    /**
     * Returns the existing state for a name that is already taken instead of replacing it, so
     * repeated calls with one name share a single LState.
     */
    public LState createState(String name){
        LState state = getState(name);
        if (state == null) {
            state = new LState(name, this);
            stateMap.put(name,state);
        }
        return state;
    }

    public LSignal createSignal(String name){
        LSignal signal = getSignal(name);
        if (signal == null) {
            signal = new LSignal(name,this);
            signalMap.put(name,signal);
        }
        return signal;
    }

    public synchronized boolean emit(LSignal signal){
        //check param
        LSignal.assertSignal(signal,this);
        // An unstarted or paused machine ignores every signal and returns false.
        if (currentState == null || isPause)
            return false;
        LState nextState = currentState.getNextState(signal);
        if (nextState != null ) {
            transit(signal, nextState);
            return true;
        }
        return false;
    }

    public synchronized boolean emit(String signalName){
        Objects.requireNonNull(signalName);
        if (currentState == null || isPause)
            return false;
        // Only signals registered through createSignal are found by name; START_SIGNAL is not in
        // signalMap.
        LSignal signal = signalMap.get(signalName);
        if (signal != null){
            return emit(signal);
        }
        return false;
    }


    public void setInitState(LState newInitState){
        //check param
        LState.assertState(newInitState,this);
        this.initState = newInitState;
        // Re-adding the transition with the same signal replaces the earlier target, so the last
        // call before start decides where the machine begins.
        startState.addTransition(START_SIGNAL,newInitState);
    }


    public void setInitState(String name){
        //check param
        LState state = getState(name);
        if (state == null){
            throw new IllegalArgumentException("There is no state named "+name);
        }
        setInitState(state);
    }

    public final void transit(LSignal signal , LState newState){
        LState oldState = currentState; //记录旧状态
        currentState = newState; //切换状态
        // On a self-transition, such as state A emitting a signal that leads back to A, exit and
        // enter are skipped and only A's refresh listeners run.
        if (newState != oldState) {
            //执行旧状态的退出
            oldState.preformExit(signal);
        }

        if (newState != oldState) {
            //执行新状态的进入
            newState.preformEnter(signal);
        }
        //执行刷新
        newState.preformRefresh(signal);
    }

    /**
     * 开启状态机
     */
    public void start(){
        // Runs only once; a later call returns here. Without a prior setInitState, START_SIGNAL
        // finds no transition and the machine stays in the start state.
        if (currentState != null)
            return;
        currentState = startState;
        isPause = false;
        emit(START_SIGNAL);
    }


    public LState getState(String name) {
        return stateMap.get(name);
    }

    public LSignal getSignal(String name) {
        return signalMap.get(name);
    }
}
