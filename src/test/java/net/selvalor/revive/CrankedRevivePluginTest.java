/*
 * Drives the revive plugin end to end: start enables it in a temporary folder and joins three
 * players with different permissions, run captures what the typed lines print, and each test
 * checks that text, the plugin's live revive and admin logs, or the files under
 * plugins/CrankedRevive. Players, logs and files carry over from one test to the next, so each
 * test dies with its own player name. Tests that disable the plugin enable it again afterwards.
 */
package net.selvalor.revive;

import static org.bukkit.standin.StandInServer.uuidOf;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.selvalor.revive.data.ReviveLog;

import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One stand-in server runs the plugin for all tests: they type console lines and read the output.
class CrankedRevivePluginTest {

    /**
     * JUnit fills this static directory once for the class, before start runs, so every test and
     * every restart share the same plugin data folder.
     */
    @TempDir
    static File folder;
    private static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new StandInServer(folder);
        server.enablePlugin();
        // Admin gets cranked.admin, Staff gets revive.command and Guest gets nothing, which is
        // what the permission checks in reviveNeedsANameAndAPermission rely on.
        run("join Admin cranked.admin", "join Staff revive.command", "join Guest");
    }

    /**
     * System.out is swapped for a buffer while the lines run and is put back after the last one,
     * so the returned text holds only what these lines printed.
     */
    private static String run(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        for (String line : lines) {
            server.run(line);
        }
        System.setOut(console);
        return out.toString();
    }

    /**
     * Each call records one death that drops a single diamond sword, at x 1, y 2, z 3 with last
     * damage 4 and no killer; the die line reads name, world, x, y, z, last damage, then an
     * optional killer, as the death test's "10 64 -5 7.5 Admin" shows.
     */
    private static String died(String name, String world) {
        return run("join " + name, "give " + name + " DIAMOND_SWORD", "die " + name + " " + world + " 1 2 3 4");
    }

    private static List<ReviveLog> logs(String name) {
        return CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuidOf(name)).getReviveLogs();
    }

    private static List<String> adminLogs() {
        return CrankedRevivePlugin.getInstance().getAdminLogManager().getLogs();
    }

    private static Path file(String path) {
        return folder.toPath().resolve("plugins/CrankedRevive/" + path);
    }

    private static String read(String path) throws IOException {
        return Files.readString(file(path));
    }

    @Test
    void startLoadsAdminLogsAndRegistersRevive() throws Exception {
        server.disablePlugin();
        // The file is written only after disabling, because disabling saves config.yml and would
        // overwrite a file written before it.
        Files.writeString(file("config.yml"), "logs: ['&fRevived: &cStored']");
        server.enablePlugin();
        // Both aliases must answer: the first listing ends with the stored line, its colour codes
        // stripped, and the second listing's header follows right after it.
        assertTrue(run("Admin /rev logs", "Admin /revives logs").contains("[Admin]  * Revived: Stored\n[Admin] Cranked"));
    }

    @Test
    void stopWritesAdminLogsAndReviveUsers() throws Exception {
        died("Sam", "world");
        server.disablePlugin();
        // Disabling alone must leave the admin logs in config.yml and Sam's sword in
        // data/<uuid>.json.
        assertTrue(read("config.yml").startsWith("logs:") && read("data/" + uuidOf("Sam") + ".json").contains("DIAMOND_SWORD"));
        server.enablePlugin();
    }

    @Test
    void deathRecordsDropsLessPotionsKillerAndSetData() {
        run("join Dan", "give Dan DIAMOND_HELMET|Set:Storm|Mask:Dragon|Enchant:Lifesteal DIAMOND_CHESTPLATE|Set:Storm DIAMOND_LEGGINGS|Set:Storm"
                + " DIAMOND_BOOTS|Set:Storm|Enchant:Haste NETHER_STAR|Star:Comet POTION", "die Dan world 10 64 -5 7.5 Admin");
        ReviveLog log = logs("Dan").get(0);
        // Dan drops six items but the potion is left out, so 5 are recorded; killer Admin, last
        // damage 7.5 and z -5 come from the die line.
        assertEquals(List.of(5, "Admin", 7.5, -5.0), List.of(log.getItems().size(), log.getKillerName(), log.getLastDamage(), log.getLocation().getZ()));
        // All four armor pieces carry Set:Storm, the helmet carries the one mask and the nether
        // star the one star item; two pieces carry one Enchant line each, and the recorded
        // enchantment value is 2.
        assertEquals(List.of("Storm", List.of("Dragon"), List.of("Comet"), 2), List.of(log.getSetData().getArmorSet(),
                log.getSetData().getMasks(), log.getSetData().getStarItems(), log.getSetData().getArmorEnchantments()));
    }

    @Test
    void reviveOpensTheMenuOfTheTargetsLogs() {
        String out = died("Eve", "world") + run("Admin /revive Eve");
        assertTrue(out.contains("Revive data for Eve is being loaded...") && out.contains("Revive data for Eve was loaded in"));
        // Eve's single death shows as an ender chest in slot 0 with Killer: Unknown, since died
        // passes no killer; slots 45 and 53 hold arrows and slot 46 a pane.
        assertTrue(out.contains("menu: Eve's Revive Menu\n[Admin]   0: ENDER_CHEST x1") && out.contains("Killer: Unknown"));
        assertTrue(out.contains("45: ARROW") && out.contains("46: STAINED_GLASS_PANE:7") && out.contains("53: ARROW"));
    }

    @Test
    void arrowsPageThroughFortyFiveLogsAPage() {
        // With 45 logs a page, 46 deaths fill slots 0 to 44 on page one and leave the 46th alone
        // on page two; so after the arrow at 53, slot 1 is empty, and the arrow at 45 brings back
        // the full first page.
        for (int i = 0; i < 46; i++) {
            died("Pat", "world");
        }
        assertTrue(run("Admin /revive Pat").contains("44: ENDER_CHEST"));
        assertFalse(run("Admin click 53").contains("1: ENDER_CHEST"));
        assertTrue(run("Admin click 45").contains("44: ENDER_CHEST"));
    }

    @Test
    void clickPreviewsTheItemsAndGoBackReturns() {
        died("Ivy", "world");
        // A right click on a log opens a preview of its items instead of reviving, and the
        // preview's slot 45 leads back to the target's menu.
        assertTrue(run("Admin /revive Ivy", "Admin click 0 right").contains("menu: Revive Items Preview\n[Admin]   0: DIAMOND_SWORD"));
        assertTrue(run("Admin click 45").contains("menu: Ivy's Revive Menu"));
    }

    @Test
    void shiftClickRevivesThroughCollect() {
        died("Ray", "world");
        // Admin and Staff both open Ray's menu and both shift-click the same log; only one
        // [Collect] line may appear, so the second click must not revive that log again.
        String out = run("Admin /revive Ray", "Staff /revive Ray", "Admin click 0 shift", "Staff click 0 shift");
        assertEquals(out.indexOf("[Collect]"), out.lastIndexOf("[Collect]"));
        assertTrue(out.contains("[Ray] (!) A revive inventory has been added to your /collect\n[Admin] (!) Successfully revived Ray"));
        // The collect entry is titled Revive Inventory with a time in brackets and holds the one
        // sword; after it no ender chest is printed, and the log is gone from Ray's list.
        assertTrue(out.contains("[Collect] " + uuidOf("Ray") + ": Revive Inventory (") && out.contains(" EST), 1 items"));
        assertFalse(out.substring(out.indexOf("[Collect]")).contains("ENDER_CHEST"));
        assertTrue(logs("Ray").isEmpty() && adminLogs().get(adminLogs().size() - 1).startsWith("&fRevived: &cRay&7, &fBy: &aAdmin"));
    }

    @Test
    void logsListsTheAdminLogs() {
        // The line is added straight to the live list, and the listing must end with it, so the
        // newest line comes last.
        adminLogs().add("&fRevived: &cSomeone");
        String out = run("Admin /revive logs");
        assertTrue(out.startsWith("[Admin] Cranked Revive Logs\n") && out.endsWith("[Admin]  * Revived: Someone\n"));
    }

    @Test
    void clearlogsRemovesEveryAdminLog() {
        adminLogs().add("&fRevived: &cSomeone");
        assertTrue(run("Admin /revive clearlogs").contains("CLEARED LOGS.") && adminLogs().isEmpty());
    }

    @Test
    void logsSurviveARestartAndAreAutosaved() throws Exception {
        died("Liv", "nether");
        server.disablePlugin();
        server.enablePlugin();
        // The nether death must come back from disk after a restart; the end death is then looked
        // for in the file without a restart, so an autosave has to write it within the 3.5-second
        // sleep.
        assertTrue(run("Admin /revive Liv").contains("World: nether"));
        died("Liv", "end");
        Thread.sleep(3500);
        assertTrue(read("data/" + uuidOf("Liv") + ".json").contains("\"end\""));
    }

    @Test
    void tabOffersOnlinePlayers() {
        // Tab completion offers online names that start with the typed text: Ti gives Tia.
        assertTrue(run("join Tia", "Admin tab /revive Ti").contains("[Admin] tab: Tia"));
    }

    @Test
    void noLogWithoutDropsOrInTournamentAndEventWorlds() {
        // Nia joins and dies without being given anything, so there are no drops and no log; the
        // two deaths with a sword in tournament_world and event_world add none either.
        run("join Nia", "die Nia world 0 0 0 1");
        died("Nia", "tournament_world");
        died("Nia", "event_world");
        assertTrue(logs("Nia").isEmpty());
    }

    @Test
    void reviveNeedsANameAndAPermission() {
        // With no name, /revive prints its usage; Staff, holding revive.command, may open a menu
        // but is refused the logs subcommand that Admin can run.
        assertTrue(run("Admin /revive").contains("[Admin] /revive <name>"));
        assertTrue(run("Guest /revive Admin").contains("[Guest] You don't have permission"));
        assertTrue(run("Staff /revive logs").contains("[Staff] You don't have permission"));
        assertTrue(run("Staff /revive Admin").contains("menu: Admin's Revive Menu"));
    }

    @Test
    void offlineTargetIsShownByUuid() {
        died("Otto", "world");
        // Once Otto quits, the menu title and the success message use his UUID in place of a name,
        // while the admin log still records Otto.
        assertTrue(run("quit Otto", "Admin /revive Otto").contains("menu: " + uuidOf("Otto") + " Revive Menu"));
        assertTrue(run("Admin click 0 shift").contains("[Admin] (!) Successfully revived " + uuidOf("Otto")));
        assertTrue(adminLogs().get(adminLogs().size() - 1).startsWith("&fRevived: &cOtto&7"));
    }
}
