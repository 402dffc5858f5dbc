package app.socket;

import fa.TuplesKt;

import ga.MapsKt;

import java.util.Iterator;
import java.util.Map;

import ra.Intrinsics;

import beltavex.SeatCommand;

/**
 * Maps each SeatCommand to the numeric id carried in a frame's cmd_id key, and back again.
 */
public final class CommandIds {
    /**
     * Ids are grouped by feature in ranges such as 998-1038, 1201-1203, 2101-2103 and 2301-2328,
     * and the map lists them out of numeric order. 1017 has no entry. Each id must appear only
     * once. actionFor returns the first entry whose value matches, so a duplicate would hide the
     * later command. Unknown holds -1, which is also what commandId returns for a command with no
     * entry.
     */
    private final Map<SeatCommand, Integer> commandIds = MapsKt.e(TuplesKt.a(SeatCommand.Unknown, -1), TuplesKt.a(SeatCommand.CreateDevice, 998), TuplesKt.a(SeatCommand.UpdateDevice, 999), TuplesKt.a(SeatCommand.StartSession, 1000), TuplesKt.a(SeatCommand.ActivateMassage, 1001), TuplesKt.a(SeatCommand.MassageProgram, 1002), TuplesKt.a(SeatCommand.MassageZone, 1003), TuplesKt.a(SeatCommand.MassageIntensity, 1004), TuplesKt.a(SeatCommand.SeatTemperatureActive, 1005), TuplesKt.a(SeatCommand.SeatTemperatureIntensity, 1006), TuplesKt.a(SeatCommand.SeatTemperatureMode, 1007), TuplesKt.a(SeatCommand.DoorArmRestActive, 1008), TuplesKt.a(SeatCommand.CalfRestActive, 1009), TuplesKt.a(SeatCommand.CentreArmRestActive, 1010), TuplesKt.a(SeatCommand.BaseCapabilities, 1011), TuplesKt.a(SeatCommand.GetVehicleStatus, 1012), TuplesKt.a(SeatCommand.DeviceName, 1013), TuplesKt.a(SeatCommand.StopSession, 1014), TuplesKt.a(SeatCommand.SessionStopped, 1015), TuplesKt.a(SeatCommand.DeviceDeleted, 1016), TuplesKt.a(SeatCommand.KeepAlive, 1018), TuplesKt.a(SeatCommand.GetBrand, 1019), TuplesKt.a(SeatCommand.ClimateActive, 1020), TuplesKt.a(SeatCommand.ClimateAutoModeActive, 1021), TuplesKt.a(SeatCommand.ClimateTemperature, 1022), TuplesKt.a(SeatCommand.ClimateObreTra, 1023), TuplesKt.a(SeatCommand.ClimateBlowerSpeed, 1024), TuplesKt.a(SeatCommand.ChillerActive, 1025), TuplesKt.a(SeatCommand.ChillerFanSpeed, 1026), TuplesKt.a(SeatCommand.BoosterActive, 1027), TuplesKt.a(SeatCommand.GetModel, 1028), TuplesKt.a(SeatCommand.ChillerLockStatus, 1029), TuplesKt.a(SeatCommand.FrontClimateActive, 1030), TuplesKt.a(SeatCommand.ClimateTemperatureUnits, 1031), TuplesKt.a(SeatCommand.ClimateObreTraOff, 1032), TuplesKt.a(SeatCommand.HandOfDrive, 1033), TuplesKt.a(SeatCommand.PowerMode, 1034), TuplesKt.a(SeatCommand.ClimateLockEnabled, 1035), TuplesKt.a(SeatCommand.HeatedMapPocketActive, 1036), TuplesKt.a(SeatCommand.CentreArmRestPosition, 1037), TuplesKt.a(SeatCommand.RearSeatPosition, 1038), TuplesKt.a(SeatCommand.ClimateVentPosition, 1201), TuplesKt.a(SeatCommand.ClimateVentLocked, 1202), TuplesKt.a(SeatCommand.ClimateVentControl, 1203), TuplesKt.a(SeatCommand.ExtendedCapabilities, 2001), TuplesKt.a(SeatCommand.FrontSeatAwayStatus, 2101), TuplesKt.a(SeatCommand.SendFrontSeatAway, 2102), TuplesKt.a(SeatCommand.StopFrontSeatAway, 2103), TuplesKt.a(SeatCommand.RseStatus, 2201), TuplesKt.a(SeatCommand.RseEnable, 2202), TuplesKt.a(SeatCommand.RseDisable, 2203), TuplesKt.a(SeatCommand.RseBrightness, 2204), TuplesKt.a(SeatCommand.RseAudioVolume, 2205), TuplesKt.a(SeatCommand.MediaAudioStatus, 2301), TuplesKt.a(SeatCommand.MediaAudioVolume, 2302), TuplesKt.a(SeatCommand.MediaMuteAudio, 2303), TuplesKt.a(SeatCommand.MediaUnmuteAudio, 2304), TuplesKt.a(SeatCommand.MediaSourceStatus, 2311), TuplesKt.a(SeatCommand.MediaTrackStatus, 2312), TuplesKt.a(SeatCommand.MediaTrackInformation, 2314), TuplesKt.a(SeatCommand.MediaAudioSource, 2321), TuplesKt.a(SeatCommand.MediaPause, 2322), TuplesKt.a(SeatCommand.MediaResume, 2323), TuplesKt.a(SeatCommand.MediaNext, 2324), TuplesKt.a(SeatCommand.MediaPrevious, 2325), TuplesKt.a(SeatCommand.MediaShuffleEnable, 2326), TuplesKt.a(SeatCommand.MediaShuffleDisable, 2327), TuplesKt.a(SeatCommand.MediaRepeatMode, 2328), TuplesKt.a(SeatCommand.SmartSettingsStatus, 2401), TuplesKt.a(SeatCommand.SmartSettingsSyncInControl, 2402), TuplesKt.a(SeatCommand.SmartSettingsProfileActivate, 2414), TuplesKt.a(SeatCommand.SmartSettingsProfileDeactivate, 2403), TuplesKt.a(SeatCommand.SmartSettingsNewProfile, 2404), TuplesKt.a(SeatCommand.SmartSettingsEditName, 2410), TuplesKt.a(SeatCommand.SmartSettingsEditAvatar, 2411), TuplesKt.a(SeatCommand.SmartSettingsDeleteProfile, 2412), TuplesKt.a(SeatCommand.TailgateFeatureStatus, 2501), TuplesKt.a(SeatCommand.TailgateBatteryStatus, 2502), TuplesKt.a(SeatCommand.TailgateActivate, 2511), TuplesKt.a(SeatCommand.TailgateDeactivate, 2512), TuplesKt.a(SeatCommand.TailgatePause, 2513), TuplesKt.a(SeatCommand.TailgateChargeLeisureBattery, 2521), TuplesKt.a(SeatCommand.TailgateStopChargeLeisureBattery, 2522), TuplesKt.a(SeatCommand.SubscribeSecondRowChillerStatus, 1301), TuplesKt.a(SeatCommand.ActivateSecondRowChiller, 1302), TuplesKt.a(SeatCommand.DeactivateSecondRowChiller, 1303), TuplesKt.a(SeatCommand.SubscribeClimateAutoModeFanSpeed, 1101), TuplesKt.a(SeatCommand.SetClimateAutoModeFanSpeed, 1102), TuplesKt.a(SeatCommand.SubscribeSeatMovementStatus, 2601), TuplesKt.a(SeatCommand.UprightSeat, 2602), TuplesKt.a(SeatCommand.ReclineSeat, 2603), TuplesKt.a(SeatCommand.FullyReclineSeat, 2604), TuplesKt.a(SeatCommand.StopSeatMovement, 2605), TuplesKt.a(SeatCommand.RecallSeatMemory, 2606), TuplesKt.a(SeatCommand.PowerTrainType, 2002));

    /**
     * A command with no entry and Unknown itself both give -1, so the result cannot tell them
     * apart. Example: commandId(KeepAlive) is 1018.
     */
    public final int commandId(SeatCommand seatCommand) {
        Intrinsics.e(seatCommand, "action");
        Integer num = this.commandIds.get(seatCommand);
        return num == null ? -1 : num.intValue();
    }

    // Reverse lookup: the first command mapped to the id, or Unknown if there is none.
    public final SeatCommand actionFor(int i) {
        // This is a linear scan over every entry on each call, so its cost grows with the table.
        // Example: actionFor(2414) gives SmartSettingsProfileActivate, while actionFor(1017) and
        // actionFor(-1) both give Unknown.
        Object obj;
        Iterator<Map.Entry<SeatCommand, Integer>> iterator = this.commandIds.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = (Object) iterator.next();
            if (((Number) ((Map.Entry) obj).getValue()).intValue() == i) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        SeatCommand seatCommand = entry == null ? null : (SeatCommand) entry.getKey();
        return seatCommand == null ? SeatCommand.Unknown : seatCommand;
    }
}
