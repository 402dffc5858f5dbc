/*
 * Encodes request frames with GsonFrameWriter, parses the bytes back as JSON and checks each field
 * by name, including the data_type chosen from the kind of JSON element. It also runs a round trip
 * through GsonFrameReader.
 */
package app.socket;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class SocketFrameTest {

    /**
     * Builds a request for device-1 with command 1000 and position 2 around the given data, then
     * reads the UTF-8 bytes back as a JSON object so each field can be checked by its key.
     */
    private static JsonObject write(JsonElement data) {
        byte[] bytes = new GsonFrameWriter().encode(SocketFrame.Companion.createRequest("device-1", 1000, 2, data));
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void requestFrameCarriesCommandPositionAndDataType() {
        JsonObject frame = write(new JsonPrimitive("secret"));
        assertEquals("device-1", frame.get("header").getAsString());
        assertEquals(1000, frame.get("cmd_id").getAsInt());
        assertEquals(FrameType.Request.getValue(), frame.get("cmd_type").getAsInt());
        assertEquals(2, frame.get("position").getAsInt());
        assertEquals(DataType.String.getValue(), frame.get("data_type").getAsInt());
        assertEquals("secret", frame.get("data").getAsString());
        // The data type follows the element passed in: the string "secret" gave String, the number
        // 3 gives Integer and an empty object gives Json.
        assertEquals(DataType.Integer.getValue(), write(new JsonPrimitive(3)).get("data_type").getAsInt());
        assertEquals(DataType.Json.getValue(), write(new JsonObject()).get("data_type").getAsInt());

        // Decoding the writer's own bytes must give back command 1012 and position 0, so the
        // reader and writer agree on the field layout.
        SocketFrame read = new GsonFrameReader().decode(new GsonFrameWriter().encode(
                SocketFrame.Companion.createRequest("d", 1012, 0, new JsonPrimitive(1))));
        assertEquals(Integer.valueOf(1012), read.getCommandId());
        assertEquals(Integer.valueOf(0), read.getPosition());
    }
}
