/*
 * Translates seat commands to and from the integer ids carried in a frame's cmd_id field, using
 * one fixed table. Forward lookups go through commandId, which the four alias methods call
 * unchanged, and actionFor scans the same table in reverse. A command or id with no table entry
 * falls back to -1 or Unknown. Unknown itself is listed with id -1, so both directions agree on
 * that fallback.
 */
package app.socket;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import beltavex.SeatCommand;

public final class CommandIds {
    /**
     * Ids are grouped in numeric ranges rather than following the order of the entries, and some
     * numbers are skipped (1017 has no entry), so a new command cannot be numbered by its
     * position. Each id appears once here. A repeated id would make actionFor return whichever
     * entry comes first in this list, since mapOf keeps the listed iteration order. A repeated key
     * would keep only its last value.
     */
    private final Map<SeatCommand, Integer> commandIds = MapsKt.mapOf(TuplesKt.to(SeatCommand.Unknown, -1), TuplesKt.to(SeatCommand.CreateDevice, 998), TuplesKt.to(SeatCommand.UpdateDevice, 999), TuplesKt.to(SeatCommand.StartSession, 1000), TuplesKt.to(SeatCommand.ActivateMassage, 1001), TuplesKt.to(SeatCommand.MassageProgram, 1002), TuplesKt.to(SeatCommand.MassageZone, 1003), TuplesKt.to(SeatCommand.MassageIntensity, 1004), TuplesKt.to(SeatCommand.SeatTemperatureActive, 1005), TuplesKt.to(SeatCommand.SeatTemperatureIntensity, 1006), TuplesKt.to(SeatCommand.SeatTemperatureMode, 1007), TuplesKt.to(SeatCommand.DoorArmRestActive, 1008), TuplesKt.to(SeatCommand.CalfRestActive, 1009), TuplesKt.to(SeatCommand.CentreArmRestActive, 1010), TuplesKt.to(SeatCommand.BaseCapabilities, 1011), TuplesKt.to(SeatCommand.GetVehicleStatus, 1012), TuplesKt.to(SeatCommand.DeviceName, 1013), TuplesKt.to(SeatCommand.StopSession, 1014), TuplesKt.to(SeatCommand.SessionStopped, 1015), TuplesKt.to(SeatCommand.DeviceDeleted, 1016), TuplesKt.to(SeatCommand.KeepAlive, 1018), TuplesKt.to(SeatCommand.GetBrand, 1019), TuplesKt.to(SeatCommand.ClimateActive, 1020), TuplesKt.to(SeatCommand.ClimateAutoModeActive, 1021), TuplesKt.to(SeatCommand.ClimateTemperature, 1022), TuplesKt.to(SeatCommand.ClimateObreTra, 1023), TuplesKt.to(SeatCommand.ClimateBlowerSpeed, 1024), TuplesKt.to(SeatCommand.ChillerActive, 1025), TuplesKt.to(SeatCommand.ChillerFanSpeed, 1026), TuplesKt.to(SeatCommand.BoosterActive, 1027), TuplesKt.to(SeatCommand.GetModel, 1028), TuplesKt.to(SeatCommand.ChillerLockStatus, 1029), TuplesKt.to(SeatCommand.FrontClimateActive, 1030), TuplesKt.to(SeatCommand.ClimateTemperatureUnits, 1031), TuplesKt.to(SeatCommand.ClimateObreTraOff, 1032), TuplesKt.to(SeatCommand.HandOfDrive, 1033), TuplesKt.to(SeatCommand.PowerMode, 1034), TuplesKt.to(SeatCommand.ClimateLockEnabled, 1035), TuplesKt.to(SeatCommand.HeatedMapPocketActive, 1036), TuplesKt.to(SeatCommand.CentreArmRestPosition, 1037), TuplesKt.to(SeatCommand.RearSeatPosition, 1038), TuplesKt.to(SeatCommand.ClimateVentPosition, 1201), TuplesKt.to(SeatCommand.ClimateVentLocked, 1202), TuplesKt.to(SeatCommand.ClimateVentControl, 1203), TuplesKt.to(SeatCommand.ExtendedCapabilities, 2001), TuplesKt.to(SeatCommand.FrontSeatAwayStatus, 2101), TuplesKt.to(SeatCommand.SendFrontSeatAway, 2102), TuplesKt.to(SeatCommand.StopFrontSeatAway, 2103), TuplesKt.to(SeatCommand.RseStatus, 2201), TuplesKt.to(SeatCommand.RseEnable, 2202), TuplesKt.to(SeatCommand.RseDisable, 2203), TuplesKt.to(SeatCommand.RseBrightness, 2204), TuplesKt.to(SeatCommand.RseAudioVolume, 2205), TuplesKt.to(SeatCommand.MediaAudioStatus, 2301), TuplesKt.to(SeatCommand.MediaAudioVolume, 2302), TuplesKt.to(SeatCommand.MediaMuteAudio, 2303), TuplesKt.to(SeatCommand.MediaUnmuteAudio, 2304), TuplesKt.to(SeatCommand.MediaSourceStatus, 2311), TuplesKt.to(SeatCommand.MediaTrackStatus, 2312), TuplesKt.to(SeatCommand.MediaTrackInformation, 2314), TuplesKt.to(SeatCommand.MediaAudioSource, 2321), TuplesKt.to(SeatCommand.MediaPause, 2322), TuplesKt.to(SeatCommand.MediaResume, 2323), TuplesKt.to(SeatCommand.MediaNext, 2324), TuplesKt.to(SeatCommand.MediaPrevious, 2325), TuplesKt.to(SeatCommand.MediaShuffleEnable, 2326), TuplesKt.to(SeatCommand.MediaShuffleDisable, 2327), TuplesKt.to(SeatCommand.MediaRepeatMode, 2328), TuplesKt.to(SeatCommand.SmartSettingsStatus, 2401), TuplesKt.to(SeatCommand.SmartSettingsSyncInControl, 2402), TuplesKt.to(SeatCommand.SmartSettingsProfileActivate, 2414), TuplesKt.to(SeatCommand.SmartSettingsProfileDeactivate, 2403), TuplesKt.to(SeatCommand.SmartSettingsNewProfile, 2404), TuplesKt.to(SeatCommand.SmartSettingsEditName, 2410), TuplesKt.to(SeatCommand.SmartSettingsEditAvatar, 2411), TuplesKt.to(SeatCommand.SmartSettingsDeleteProfile, 2412), TuplesKt.to(SeatCommand.TailgateFeatureStatus, 2501), TuplesKt.to(SeatCommand.TailgateBatteryStatus, 2502), TuplesKt.to(SeatCommand.TailgateActivate, 2511), TuplesKt.to(SeatCommand.TailgateDeactivate, 2512), TuplesKt.to(SeatCommand.TailgatePause, 2513), TuplesKt.to(SeatCommand.TailgateChargeLeisureBattery, 2521), TuplesKt.to(SeatCommand.TailgateStopChargeLeisureBattery, 2522), TuplesKt.to(SeatCommand.SubscribeSecondRowChillerStatus, 1301), TuplesKt.to(SeatCommand.ActivateSecondRowChiller, 1302), TuplesKt.to(SeatCommand.DeactivateSecondRowChiller, 1303), TuplesKt.to(SeatCommand.SubscribeClimateAutoModeFanSpeed, 1101), TuplesKt.to(SeatCommand.SetClimateAutoModeFanSpeed, 1102), TuplesKt.to(SeatCommand.SubscribeSeatMovementStatus, 2601), TuplesKt.to(SeatCommand.UprightSeat, 2602), TuplesKt.to(SeatCommand.ReclineSeat, 2603), TuplesKt.to(SeatCommand.FullyReclineSeat, 2604), TuplesKt.to(SeatCommand.StopSeatMovement, 2605), TuplesKt.to(SeatCommand.RecallSeatMemory, 2606), TuplesKt.to(SeatCommand.PowerTrainType, 2002));

    /**
     * Returns the table's id for the command; for example, KeepAlive gives 1018 and PowerTrainType
     * gives 2002.
     */
    public final int commandId(SeatCommand seatCommand) {
        // Rejects null before the lookup; the failure message names the parameter "action".
        Intrinsics.checkNotNullParameter(seatCommand, "action");
        // A command with no table entry yields null here and therefore -1, the same id that
        // Unknown has.
        Integer num = this.commandIds.get(seatCommand);
        return num == null ? -1 : num.intValue();
    }

    /**
     * This method and the three after it return exactly what commandId returns. So nameOf, format
     * and label also give an int id rather than text, and share its -1 fallback.
     */
    public final int idOf(SeatCommand seatCommand) {
        return commandId(seatCommand);
    }

    public final int nameOf(SeatCommand seatCommand) {
        return commandId(seatCommand);
    }

    public final int format(SeatCommand seatCommand) {
        return commandId(seatCommand);
    }

    public final int label(SeatCommand seatCommand) {
        return commandId(seatCommand);
    }

    // Reverse lookup: the first command mapped to the id, or Unknown if there is none.
    public final SeatCommand actionFor(int i) {
        Object obj;
        // Linear scan over the entries in table order, stopping at the first entry whose value
        // equals the id, so the cost grows with the size of the table.
        Iterator<Map.Entry<SeatCommand, Integer>> iterator = this.commandIds.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = (Object) iterator.next();
            // The stored values are boxed Integers and are unboxed here so the comparison is by
            // numeric value.
            if (((Number) ((Map.Entry) obj).getValue()).intValue() == i) {
                break;
            }
        }
        // When the loop ends without a match, obj is null and the result becomes Unknown. For
        // example, actionFor(1017) gives Unknown, actionFor(-1) finds Unknown directly, and
        // actionFor(2606) gives RecallSeatMemory.
        Map.Entry entry = (Map.Entry) obj;
        SeatCommand seatCommand = entry == null ? null : (SeatCommand) entry.getKey();
        return seatCommand == null ? SeatCommand.Unknown : seatCommand;
    }
}
