/*
 * Holds one elevator code string behind a plain getter and setter, with no validation.
 */
package com.cyvavia.model;

public class Elevator {
    private String elevator_code;

    public String getElevator_code() {
        return elevator_code;
    }

    public void setElevator_code(String elevator_code) {
        this.elevator_code = elevator_code;
    }
}
