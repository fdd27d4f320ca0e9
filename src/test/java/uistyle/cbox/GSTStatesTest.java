package uistyle.cbox;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import org.junit.jupiter.api.Test;

/** Typing part of a state's name picks it, and names are read back as codes. */
class GSTStatesTest {

    @Test
    void typedNameSelectsStateAndCode() throws Exception {
        CboxKeyVal box = get(CboxKeyVal::new);
        GSTStates states = new GSTStates(box);
        edt(states::loadStates);
        show(box);
        focus(get(box.getEditor()::getEditorComponent));
        // "pu" completes to Punjab, the third letter moves on to Puducherry
        type("pud");
        assertEquals("Puducherry", get(states::getState));
        assertEquals(34, (int) get(states::getStateCode));
        // The box's key is the state code as a long.
        assertEquals(34L, (long) get(box::getKey));
        assertEquals("Puducherry", get(box::getValue));
        // Lookup by name ignores case.
        assertEquals(3, states.getStateCode("punjab"));
        assertEquals(37, states.getStateCode("ANDHRA PRADESH (NEW)"));
        assertEquals(36, states.getStateCode("Telangana"));
        // An unknown name gives 1, not an error.
        assertEquals(1, states.getStateCode("Atlantis"));
    }
}
