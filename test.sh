#!/bin/sh
mvn -q -B package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
cd target && rm -rf plugins
passed=0 failed=0
session() {
    printed=$(printf "$1" | java -cp "classes:$(cat cp)" org.bukkit.Bukkit)
    if [ "$printed" = "$(printf "$2")" ]; then passed=$((passed + 1)); else
        failed=$((failed + 1)); printf 'FAIL:\n%s\n' "$printed"; fi
}
session 'addwhitelist Keeper\naddwhitelist Guest\nremovewhitelist Guest\nGuest: /addwhitelist Guest\naddwhitelist\n' \
    '§akeeper dobaven v vashiq whitelist\n§aguest dobaven v vashiq whitelist\n§eguest mahnat ot whitelista\n§cgei'
session 'op Keeper\nop Guest\nop Mallory\nop Trudy\nop Late\nKeeper: /op Keeper\nGuest: /Minecraft:OP\nMallory: /ops\nTrudy: /op Newbie\nNewbie: /op\nLate: /op\naddwhitelist Late\n' \
    '§alate dobaven v vashiq whitelist\nGuest was kicked\nTrudy was kicked'
echo "$passed passed, $failed failed"
[ "$failed" = 0 ]
